// Stand-in for the shrunk name of androidx.room.util.TableInfo: wraps a real TableInfo (a = Column, static a = read,
// b = ForeignKey, d = Index, none of which this schema has). Equality is the real TableInfo's.
package o.t.r;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

public final class c_2 {
    public final TableInfo info;

    private c_2(TableInfo info) {
        this.info = info;
    }

    public c_2(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        this.info = new TableInfo(name, realColumns, new HashSet<>(), new HashSet<>());
    }

    public static c_2 a(o.v.a.b db, String tableName) {
        return new c_2(TableInfo.read(((o.v.a.f.a) db).e, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && info.equals(((c_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a {
        public final TableInfo.Column column;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b {
    }

    public static final class d {
    }
}
