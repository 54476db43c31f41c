package app.database;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.Track;

import kotlin.coroutines.Continuation;

import o.t.d;
import o.t.e;
import o.t.j_2;
import o.t.l;
import o.v.a.f.f;

/**
 * Holds the notif statements. The bind order in each d() must match the placeholders in its SQL.
 */
public final class NotificationDaoImpl implements NotificationDao {
	public final j_2 db;
	public final e<Track> insertAdapter;
	public final d<Track> deleteAdapter;
	public final d<Track> updateAdapter;

	public NotificationDaoImpl(j_2 database) {
		this.db = database;
		this.insertAdapter = new e<Track>(database) {
			@Override
			public String b() {
				// nullif(?, 0) stores an index of 0 as a NULL id. REPLACE overwrites a row with
				// the same id.
				return "INSERT OR REPLACE INTO `notif` (`id`,`title`,`body`,`date`,`seen`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void d(f statement, Track track) {
				statement.e.bindLong(1, track.index);
				if (track.title == null) {
					statement.e.bindNull(2);
				} else {
					statement.e.bindString(2, track.title);
				}
				// track.url fills body, track.duration fills date and track.progress fills seen.
				if (track.url == null) {
					statement.e.bindNull(3);
				} else {
					statement.e.bindString(3, track.url);
				}
				statement.e.bindLong(4, track.duration);
				statement.e.bindLong(5, track.progress);
			}
		};
		this.deleteAdapter = new d<Track>(database) {
			@Override
			public String b() {
				return "DELETE FROM `notif` WHERE `id` = ?";
			}

			@Override
			public void d(f statement, Track track) {
				statement.e.bindLong(1, track.index);
			}
		};
		this.updateAdapter = new d<Track>(database) {
			@Override
			public String b() {
				// OR ABORT stops this statement on a constraint conflict.
				return "UPDATE OR ABORT `notif` SET `id` = ?,`title` = ?,`body` = ?,`date` = ?,`seen` = ? WHERE `id` = ?";
			}

			@Override
			public void d(f statement, Track track) {
				// index binds twice, in SET and in WHERE, so the row keeps its own id.
				statement.e.bindLong(1, track.index);
				if (track.title == null) {
					statement.e.bindNull(2);
				} else {
					statement.e.bindString(2, track.title);
				}
				if (track.url == null) {
					statement.e.bindNull(3);
				} else {
					statement.e.bindString(3, track.url);
				}
				statement.e.bindLong(4, track.duration);
				statement.e.bindLong(5, track.progress);
				statement.e.bindLong(6, track.index);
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
		l query = l.d("SELECT * FROM notif ORDER BY date DESC, id DESC", 0);
		return RoomCoroutines.execute(db, false, new GetAllNotifications(this, query), continuation);
	}

	@Override
	public Object getNotificationsList(Continuation continuation) {
		return unseen(continuation);
	}

	@Override
	public Object getNewNotification(Continuation continuation) {
		return unseen(continuation);
	}

	// The rows not seen yet (seen = 0), which the badges count.
	private Object unseen(Continuation continuation) {
		l query = l.d("SELECT * FROM notif WHERE seen = ? ORDER BY date DESC, id DESC", 1);
		query.bindLong(1, 0);
		return RoomCoroutines.execute(db, false, new GetNotificationsList(this, query), continuation);
	}

	@Override
	public Object geNotification(int id, Continuation continuation) {
		l query = l.d("SELECT * FROM notif WHERE id = ?", 1);
		query.bindLong(1, id);
		return RoomCoroutines.execute(db, false, new GetNotification(this, query), continuation);
	}
}
