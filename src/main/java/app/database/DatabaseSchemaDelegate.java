/*
 * Supplies the schema callbacks that Room's RoomOpenHelper drives for a database of three tables:
 * download, bookmark and notif. createAllTables creates them plus room_master_table and writes the
 * identity hash there. dropAllTables removes the three data tables. onValidateSchema builds the
 * expected TableInfo of each table and compares it with the one read from the open database,
 * stopping at the first mismatch. onCreate and onOpen pass the call on to the database object kept
 * in the field, and RoomOpenHelper, not this class, decides when each callback runs.
 */
package app.database;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import valmebex.punjabi.database.SpRoomDB_Impl;

public class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Receives the dispatchOnCreate and dispatchOnOpen calls; set once by the constructor and
     * never reassigned.
     */
    public final SpRoomDB_Impl database;

    public DatabaseSchemaDelegate(SpRoomDB_Impl db, int version) {
        // The version goes to the base Delegate; nothing in this class reads it back.
        super(version);
        database = db;
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets each drop succeed when the table is already gone. room_master_table is
        // not dropped here, so the stored identity hash survives this call.
        db.execSQL("DROP TABLE IF EXISTS `download`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `notif`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // Forwards unchanged to the database object; the delegate does no other work on create.
        database.dispatchOnCreate(db);
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        // Same forwarding as onCreate, for each open.
        database.dispatchOnOpen(db);
    }

    // Creates all tables and records the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // download and bookmark are created with identical eight-column layouts: an
        // autoincrementing INTEGER roomId key and seven NOT NULL TEXT columns. IF NOT EXISTS makes
        // a repeated call leave existing tables and their rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`roomId` "
                + "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `name` TEXT "
                + "NOT NULL, `streamURL` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `desc` TEXT "
                + "NOT NULL, `longDesc` TEXT NOT NULL, `localUri` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`roomId` INTEGER "
                + "PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT "
                + "NULL, `streamURL` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `desc` TEXT NOT "
                + "NULL, `longDesc` TEXT NOT NULL, `localUri` TEXT NOT NULL)");
        // In notif only title and body may be NULL; date and seen are INTEGER NOT NULL, and id is
        // the autoincrement key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notif` (`id` INTEGER PRIMARY KEY"
                + " AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `date` INTEGER NOT NULL, `seen` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id "
                + "INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row, so running
        // this again overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '040cff4e428f4a79dd57d2cb5ed3c3e4')");
    }

    // Compares the expected table layouts with those found in the database.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 8 matches the eight columns put below. Each Column takes the name,
        // declared type, NOT NULL flag, primary-key position (1 for the first key column, 0 for
        // none) and default value, and every column here passes 1 as the last argument.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(8);
        _columnsDownload.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        _columnsDownload.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsDownload.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDownload.put("streamURL", new TableInfo.Column("streamURL", "TEXT", true, 0, null, 1));
        _columnsDownload.put("imageURL", new TableInfo.Column("imageURL", "TEXT", true, 0, null, 1));
        _columnsDownload.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsDownload.put("longDesc", new TableInfo.Column("longDesc", "TEXT", true, 0, null, 1));
        _columnsDownload.put("localUri", new TableInfo.Column("localUri", "TEXT", true, 0, null, 1));
        // Empty foreign-key and index sets mean the table found on disk must also have none; an
        // extra index there makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        // Reads the current layout of download through the open connection so equals can compare
        // it against the expected one.
        final TableInfo _existingDownload = TableInfo.read(_db, "download");
        if (! _infoDownload.equals(_existingDownload)) {
            // The first mismatching table ends validation. The result carries false and a message
            // listing both layouts, and bookmark and notif are not checked. For example, a
            // download table without localUri fails here.
            return new RoomOpenHelper.ValidationResult(false, "download(valmebex.punjabi.domain.StationModel).\n"
                    + " Expected:\n" + _infoDownload + "\n"
                    + " Found:\n" + _existingDownload);
        }
        // bookmark is checked the same way as download and must match the same eight columns; only
        // the table name and the model named in the failure message differ.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(8);
        _columnsBookmark.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("streamURL", new TableInfo.Column("streamURL", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("imageURL", new TableInfo.Column("imageURL", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("longDesc", new TableInfo.Column("longDesc", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("localUri", new TableInfo.Column("localUri", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
            return new RoomOpenHelper.ValidationResult(false, "bookmark(valmebex.punjabi.domain.BookmarkModel).\n"
                    + " Expected:\n" + _infoBookmark + "\n"
                    + " Found:\n" + _existingBookmark);
        }
        // notif has five columns, so the map is sized 5.
        final HashMap<String, TableInfo.Column> _columnsNotif = new HashMap<String, TableInfo.Column>(5);
        _columnsNotif.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // title and body pass false for NOT NULL, matching the nullable TEXT columns created for
        // notif; a NOT NULL title on disk would fail this check.
        _columnsNotif.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotif.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsNotif.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsNotif.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotif = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotif = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotif = new TableInfo("notif", _columnsNotif, _foreignKeysNotif, _indicesNotif);
        final TableInfo _existingNotif = TableInfo.read(_db, "notif");
        if (! _infoNotif.equals(_existingNotif)) {
            return new RoomOpenHelper.ValidationResult(false, "notif(valmebex.punjabi.domain.NotificationModel).\n"
                    + " Expected:\n" + _infoNotif + "\n"
                    + " Found:\n" + _existingNotif);
        }
        // Reached only when all three tables equal their expected layouts; a success result
        // carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
