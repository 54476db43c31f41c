/*
 * Stores and reads notif rows of Track by wrapping each call in a Callable that
 * RoomCoroutines.execute runs with the continuation, passing true for writes and false for reads.
 * The constructor builds the insert, delete-by-id and update statements once, and the Callable
 * classes use them through the public fields. Reads acquire a RoomSQLiteQuery here, bind it and
 * hand it to a reader that releases it. The list reads sort newest first.
 */
package app.database;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.Track;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the notif statements. The bind order in each bind() must match the placeholders in its SQL.
 */
public final class NotificationDaoImpl implements NotificationDao {
	public final RoomDatabase db;
	public final EntityInsertionAdapter<Track> insertAdapter;
	public final EntityDeletionOrUpdateAdapter<Track> deleteAdapter;
	public final EntityDeletionOrUpdateAdapter<Track> updateAdapter;

	public NotificationDaoImpl(RoomDatabase database) {
		this.db = database;
		this.insertAdapter = new EntityInsertionAdapter<Track>(database) {
			@Override
			public String createQuery() {
				// nullif stores an index of 0 as a NULL id, so a new Track with index 0 is not
				// written with id 0; OR REPLACE overwrites a row that clashes on a unique key.
				return "INSERT OR REPLACE INTO `notif` (`id`,`title`,`body`,`date`,`seen`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Track track) {
				// Slot order is index, title, url, duration, progress for the columns id, title,
				// body, date, seen; only the two strings can be bound as NULL.
				statement.bindLong(1, track.index);
				if (track.title == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, track.title);
				}
				if (track.url == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, track.url);
				}
				statement.bindLong(4, track.duration);
				statement.bindLong(5, track.progress);
			}
		};
		this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Track>(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM `notif` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Track track) {
				// Only the id is bound, so deletion matches on index alone.
				statement.bindLong(1, track.index);
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<Track>(database) {
			@Override
			public String createQuery() {
				// OR ABORT makes a constraint violation fail this statement instead of replacing
				// or ignoring rows.
				return "UPDATE OR ABORT `notif` SET `id` = ?,`title` = ?,`body` = ?,`date` = ?,`seen` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Track track) {
				statement.bindLong(1, track.index);
				if (track.title == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, track.title);
				}
				if (track.url == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, track.url);
				}
				statement.bindLong(4, track.duration);
				statement.bindLong(5, track.progress);
				// index is bound twice, as the new id in slot 1 and as the WHERE key in slot 6, so
				// the row keeps its id; for example, index 7 updates WHERE id = 7 and sets id to
				// 7.
				statement.bindLong(6, track.index);
			}
		};
		new AtomicBoolean(false);
	}

	@Override
	public Object insert(Track notification, Continuation continuation) {
		return RoomCoroutines.execute(db, true, new InsertNotification(this, notification), continuation);
	}

	@Override
	public Object insertAll(List notifications, Continuation continuation) {
		return RoomCoroutines.execute(db, true, new InsertNotifications(this, notifications), continuation);
	}

	@Override
	public Object update(Track notification, Continuation continuation) {
		return RoomCoroutines.execute(db, true, new UpdateNotification(this, notification), continuation);
	}

	@Override
	public Object getAllNotifications(Continuation continuation) {
		// Ties on date fall back to the higher id first; for example, two rows with date 100 and
		// ids 3 and 7 come out as 7 then 3.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notif ORDER BY date DESC, id DESC", 0);
		return RoomCoroutines.execute(db, false, new GetAllNotifications(this, query), continuation);
	}

	@Override
	public Object getNotificationsList(Continuation continuation) {
		// getNotificationsList and getNewNotification both return the same unseen list.
		return unseen(continuation);
	}

	@Override
	public Object getNewNotification(Continuation continuation) {
		return unseen(continuation);
	}

	// The rows not seen yet (seen = 0), which the badges count.
	private Object unseen(Continuation continuation) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notif WHERE seen = ? ORDER BY date DESC, id DESC", 1);
		query.bindLong(1, 0);
		return RoomCoroutines.execute(db, false, new GetNotificationsList(this, query), continuation);
	}

	@Override
	public Object geNotification(int id, Continuation continuation) {
		// One argument slot holds the id; GetNotification returns the first match or null, so an
		// id with no row gives null.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notif WHERE id = ?", 1);
		query.bindLong(1, id);
		return RoomCoroutines.execute(db, false, new GetNotification(this, query), continuation);
	}
}
