// Stand-in for the shrunk name of androidx.room.RoomOpenHelper.Delegate: a = createAllTables, b = onValidateSchema.
package o.t.k;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a extends RoomOpenHelper.Delegate {
    public a(int version) {
        super(version);
    }

    public abstract void a(o.v.a.b db);

    public abstract b b(o.v.a.b db);

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        a(new o.v.a.f.a(db));
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return b(new o.v.a.f.a(db));
    }
}
