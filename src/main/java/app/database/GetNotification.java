package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.model.Track;

import o.b.k.r_2;
import o.t.l;

/**
 * Reads at most one notif row and returns null when the query finds none.
 */
public class GetNotification implements Callable {
	public final l query;
	public final NotificationDaoImpl dao;

	public GetNotification(NotificationDaoImpl notificationDaoImpl, l roomQuery) {
		this.dao = notificationDaoImpl;
		this.query = roomQuery;
	}

	@Override
	public Object call() {
		Track track;
		Cursor cursor = o.t.r.b.a(dao.db, query, false, null);
		try {
			int idColumn = r_2.J(cursor, "id");
			int titleColumn = r_2.J(cursor, "title");
			int bodyColumn = r_2.J(cursor, "body");
			int dateColumn = r_2.J(cursor, "date");
			int seenColumn = r_2.J(cursor, "seen");
			// Only the first row is used; further rows are ignored.
			if (cursor.moveToFirst()) {
				track = new Track(cursor.getString(titleColumn), cursor.getString(bodyColumn), cursor.getLong(dateColumn));
				track.index = cursor.getInt(idColumn);
				track.progress = cursor.getInt(seenColumn);
			} else {
				track = null;
			}
			return track;
		} finally {
			// Runs even if a read throws, so the cursor is always closed and s() called.
			cursor.close();
			query.s();
		}
	}
}
