// Stand-in for the shrunk name of androidx.sqlite.db.framework.FrameworkSQLiteDatabase: e = the database it hands on to.
package o.v.a.f;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a implements o.v.a.b {
    public final SupportSQLiteDatabase e;

    public a(SupportSQLiteDatabase database) {
        this.e = database;
    }
}
