package valmebex.punjabi.database;

import app.database.BookmarkDao;
import app.database.DownloadDao;
import app.database.NotificationDao;

import o.t.j_2;

/**
 * Database connection with room.
 */
public abstract class SpRoomDB extends j_2 {
    /**
     * Shared database instance kept in a static field; nothing in this class assigns it.
     */
    public static SpRoomDB instance;

    public abstract NotificationDao playlistDao();

    public abstract BookmarkDao pageDao();

    public abstract DownloadDao favoriteDao();
}
