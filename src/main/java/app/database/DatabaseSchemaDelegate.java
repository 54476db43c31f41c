package app.database;

import java.util.HashMap;
import java.util.HashSet;

import androidx.sqlite.db.SupportSQLiteDatabase;

import valmebex.punjabi.database.SpRoomDB_Impl;

public class DatabaseSchemaDelegate extends o.t.k.a {
    public final SpRoomDB_Impl database;

    public DatabaseSchemaDelegate(SpRoomDB_Impl db, int version) {
        super(version);
        database = db;
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `download`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `notif`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        database.dispatchOnCreate(db);
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        database.dispatchOnOpen(db);
    }

    // Creates all tables and records the schema identity hash.
    @Override
    public void a(o.v.a.b _db) {
        ((o.v.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS `download` (`roomId` "
                + "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `name` TEXT "
                + "NOT NULL, `streamURL` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `desc` TEXT "
                + "NOT NULL, `longDesc` TEXT NOT NULL, `localUri` TEXT NOT NULL)");
        ((o.v.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`roomId` INTEGER "
                + "PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT "
                + "NULL, `streamURL` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `desc` TEXT NOT "
                + "NULL, `longDesc` TEXT NOT NULL, `localUri` TEXT NOT NULL)");
        ((o.v.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS `notif` (`id` INTEGER PRIMARY KEY"
                + " AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `date` INTEGER NOT NULL, `seen` INTEGER NOT NULL)");
        ((o.v.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id "
                + "INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((o.v.a.f.a)_db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '040cff4e428f4a79dd57d2cb5ed3c3e4')");
    }

    // Compares the expected table layouts with those found in the database.
    @Override
    public o.t.k.b b(o.v.a.b _db) {
        final HashMap<String, o.t.r.c_2.a> _columnsDownload = new HashMap<String, o.t.r.c_2.a>(8);
        _columnsDownload.put("roomId", new o.t.r.c_2.a("roomId", "INTEGER", true, 1, null, 1));
        _columnsDownload.put("id", new o.t.r.c_2.a("id", "TEXT", true, 0, null, 1));
        _columnsDownload.put("name", new o.t.r.c_2.a("name", "TEXT", true, 0, null, 1));
        _columnsDownload.put("streamURL", new o.t.r.c_2.a("streamURL", "TEXT", true, 0, null, 1));
        _columnsDownload.put("imageURL", new o.t.r.c_2.a("imageURL", "TEXT", true, 0, null, 1));
        _columnsDownload.put("desc", new o.t.r.c_2.a("desc", "TEXT", true, 0, null, 1));
        _columnsDownload.put("longDesc", new o.t.r.c_2.a("longDesc", "TEXT", true, 0, null, 1));
        _columnsDownload.put("localUri", new o.t.r.c_2.a("localUri", "TEXT", true, 0, null, 1));
        final HashSet<o.t.r.c_2.b> _foreignKeysDownload = new HashSet<o.t.r.c_2.b>(0);
        final HashSet<o.t.r.c_2.d> _indicesDownload = new HashSet<o.t.r.c_2.d>(0);
        final o.t.r.c_2 _infoDownload = new o.t.r.c_2("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final o.t.r.c_2 _existingDownload = o.t.r.c_2.a(_db, "download");
        if (! _infoDownload.equals(_existingDownload)) {
            return new o.t.k.b(false, "download(valmebex.punjabi.domain.StationModel).\n"
                    + " Expected:\n" + _infoDownload + "\n"
                    + " Found:\n" + _existingDownload);
        }
        final HashMap<String, o.t.r.c_2.a> _columnsBookmark = new HashMap<String, o.t.r.c_2.a>(8);
        _columnsBookmark.put("roomId", new o.t.r.c_2.a("roomId", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("id", new o.t.r.c_2.a("id", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("name", new o.t.r.c_2.a("name", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("streamURL", new o.t.r.c_2.a("streamURL", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("imageURL", new o.t.r.c_2.a("imageURL", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("desc", new o.t.r.c_2.a("desc", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("longDesc", new o.t.r.c_2.a("longDesc", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("localUri", new o.t.r.c_2.a("localUri", "TEXT", true, 0, null, 1));
        final HashSet<o.t.r.c_2.b> _foreignKeysBookmark = new HashSet<o.t.r.c_2.b>(0);
        final HashSet<o.t.r.c_2.d> _indicesBookmark = new HashSet<o.t.r.c_2.d>(0);
        final o.t.r.c_2 _infoBookmark = new o.t.r.c_2("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final o.t.r.c_2 _existingBookmark = o.t.r.c_2.a(_db, "bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
            return new o.t.k.b(false, "bookmark(valmebex.punjabi.domain.BookmarkModel).\n"
                    + " Expected:\n" + _infoBookmark + "\n"
                    + " Found:\n" + _existingBookmark);
        }
        final HashMap<String, o.t.r.c_2.a> _columnsNotif = new HashMap<String, o.t.r.c_2.a>(5);
        _columnsNotif.put("id", new o.t.r.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsNotif.put("title", new o.t.r.c_2.a("title", "TEXT", false, 0, null, 1));
        _columnsNotif.put("body", new o.t.r.c_2.a("body", "TEXT", false, 0, null, 1));
        _columnsNotif.put("date", new o.t.r.c_2.a("date", "INTEGER", true, 0, null, 1));
        _columnsNotif.put("seen", new o.t.r.c_2.a("seen", "INTEGER", true, 0, null, 1));
        final HashSet<o.t.r.c_2.b> _foreignKeysNotif = new HashSet<o.t.r.c_2.b>(0);
        final HashSet<o.t.r.c_2.d> _indicesNotif = new HashSet<o.t.r.c_2.d>(0);
        final o.t.r.c_2 _infoNotif = new o.t.r.c_2("notif", _columnsNotif, _foreignKeysNotif, _indicesNotif);
        final o.t.r.c_2 _existingNotif = o.t.r.c_2.a(_db, "notif");
        if (! _infoNotif.equals(_existingNotif)) {
            return new o.t.k.b(false, "notif(valmebex.punjabi.domain.NotificationModel).\n"
                    + " Expected:\n" + _infoNotif + "\n"
                    + " Found:\n" + _existingNotif);
        }
        return new o.t.k.b(true, null);
    }
}
