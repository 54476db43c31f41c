// Stand-in for the shrunk name of androidx.sqlite.db.SupportSQLiteDatabase (the type the schema delegate is handed).
package o.v.a;

public interface b {
}
