/*
 * Declares the Room database for the download, bookmark and notif DAOs. The abstract accessors are
 * filled in by SpRoomDB_Impl, and the concrete methods forward to them under other names.
 * getDownloadDao is the exception: it wraps the download DAO in a new DownloadDaoById on every
 * call.
 */
package valmebex.punjabi.database;

import app.database.BookmarkDao;
import app.database.DownloadDao;
import app.database.DownloadDaoById;
import app.database.NotificationDao;

import androidx.room.RoomDatabase;

/**
 * Database connection with room.
 */
public abstract class SpRoomDB extends RoomDatabase {
    public static SpRoomDB instance;

    public abstract NotificationDao playlistDao();

    public abstract BookmarkDao pageDao();

    public abstract DownloadDao favoriteDao();

    // The same DAOs under the other names their callers use.
    public NotificationDao notificationDao() {
        return playlistDao();
    }

    public NotificationDao getPlaylistDao() {
        return playlistDao();
    }

    public BookmarkDao bookmarkDao() {
        return pageDao();
    }

    public BookmarkDao getPageDao() {
        return pageDao();
    }

    public DownloadDaoById getDownloadDao() {
        return new DownloadDaoById(favoriteDao());
    }
}
