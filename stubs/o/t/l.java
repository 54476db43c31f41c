// Stand-in for the shrunk name of androidx.room.RoomSQLiteQuery: holds the real query; d() = acquire, s() = release.
package o.t;

import androidx.room.RoomSQLiteQuery;

public final class l {
    public final RoomSQLiteQuery q;

    private l(RoomSQLiteQuery query) {
        this.q = query;
    }

    public static l d(String sql, int argumentCount) {
        return new l(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindNull(int index) { q.bindNull(index); }

    public void bindLong(int index, long value) { q.bindLong(index, value); }

    public void bindString(int index, String value) { q.bindString(index, value); }

    public void s() { q.release(); }
}
