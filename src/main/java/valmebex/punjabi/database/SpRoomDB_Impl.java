/*
 * Concrete database behind SpRoomDB that creates each DAO lazily, at most once per database
 * object. It builds the SQLite open helper around a DatabaseSchemaDelegate at version 1 and
 * registers the download, bookmark and notif tables for change tracking. The delegate calls back
 * into dispatchOnCreate and dispatchOnOpen, which set Room's open database and run registered
 * callbacks. clearAllTables empties all three tables in one transaction.
 */
package valmebex.punjabi.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.database.BookmarkDao;
import app.database.BookmarkDaoImpl;
import app.database.DatabaseSchemaDelegate;
import app.database.DownloadDao;
import app.database.DownloadDaoImpl;
import app.database.NotificationDao;
import app.database.NotificationDaoImpl;

/**
 * Database connection with room Implementaer.
 */
public final class SpRoomDB_Impl extends SpRoomDB {
    public volatile NotificationDao playlistDaoImpl;

    public volatile DownloadDao favoriteDaoImpl;

    public volatile BookmarkDao pageDaoImpl;

    @Override
    public NotificationDao playlistDao() {
        // Double-checked locking: the unlocked read of the volatile field keeps later calls cheap,
        // and the second check under the lock stops two racing threads from each creating a DAO;
        // the other two accessors follow the same pattern.
        if (playlistDaoImpl != null) {
            return playlistDaoImpl;
        } else {
            synchronized (this) {
                if (playlistDaoImpl == null) {
                    playlistDaoImpl = new NotificationDaoImpl(this);
                }
                return playlistDaoImpl;
            }
        }
    }

    @Override
    public DownloadDao favoriteDao() {
        if (favoriteDaoImpl != null) {
            return favoriteDaoImpl;
        } else {
            synchronized (this) {
                if (favoriteDaoImpl == null) {
                    favoriteDaoImpl = new DownloadDaoImpl(this);
                }
                return favoriteDaoImpl;
            }
        }
    }

    @Override
    public BookmarkDao pageDao() {
        if (pageDaoImpl != null) {
            return pageDaoImpl;
        } else {
            synchronized (this) {
                if (pageDaoImpl == null) {
                    pageDaoImpl = new BookmarkDaoImpl(this);
                }
                return pageDaoImpl;
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseSchemaDelegate(this, 1),
                "040cff4e428f4a79dd57d2cb5ed3c3e4");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so only these three table names
        // can be observed for invalidation.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "download", "bookmark", "notif");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries are allowed.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so a failure rolls back all of them.
            beginTransaction();
            db.execSQL("DELETE FROM `download`");
            db.execSQL("DELETE FROM `bookmark`");
            db.execSQL("DELETE FROM `notif`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // These steps run in finally, even after a failed delete. The full WAL checkpoint
            // pushes changes into the main file, and VACUUM is skipped while an outer transaction
            // is still open because SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // Called by DatabaseSchemaDelegate, which cannot reach the protected RoomDatabase fields.
    public void dispatchOnOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before any onOpen callback
        // runs, so callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    public void dispatchOnCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }
}
