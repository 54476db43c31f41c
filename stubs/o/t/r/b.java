// Stand-in for the shrunk name of androidx.room.util.DBUtil: a(...) = query.
package o.t.r;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import o.t.l;

public final class b {
    public static Cursor a(RoomDatabase db, l query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.q, maybeCopy, signal);
    }
}
