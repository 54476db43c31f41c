package valmebex.punjabi.database;

import app.database.BookmarkDao;
import app.database.BookmarkDaoImpl;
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
        // The first check runs without the lock, so once the DAO exists later calls return it
        // without synchronizing. The field is volatile so other threads see a fully published DAO.
        if (playlistDaoImpl != null) {
            return playlistDaoImpl;
        } else {
            synchronized (this) {
                // This is checked again under the lock because another thread may have created the
                // DAO while this one waited, so only one NotificationDaoImpl is ever made per
                // database object.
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
                // The same double check as for the playlist DAO, so only one DownloadDaoImpl is
                // made per database object.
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
                // The same double check as for the playlist DAO, so only one BookmarkDaoImpl is
                // made per database object.
                if (pageDaoImpl == null) {
                    pageDaoImpl = new BookmarkDaoImpl(this);
                }
                return pageDaoImpl;
            }
        }
    }
}
