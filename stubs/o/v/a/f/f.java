// Stand-in for the shrunk name of androidx.sqlite.db.framework.FrameworkSQLiteStatement: e = the statement it hands on to,
// a() = executeUpdateDelete, b() = executeInsert.
package o.v.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f {
    public final SupportSQLiteStatement e;

    public f(SupportSQLiteStatement statement) {
        this.e = statement;
    }

    public int a() {
        return e.executeUpdateDelete();
    }

    public long b() {
        return e.executeInsert();
    }
}
