package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Track;

import o.b.k.r_2;
import o.t.l;

/**
 * Same mapping as GetAllNotifications: each row becomes a Track, and no rows give an empty list.
 */
public class GetNotificationsList implements Callable {
	public final l query;
	public final NotificationDaoImpl dao;

	public GetNotificationsList(NotificationDaoImpl notificationDaoImpl, l roomQuery) {
		this.dao = notificationDaoImpl;
		this.query = roomQuery;
	}

	@Override
	public Object call() {
		ArrayList arrayList;
		Cursor cursor = o.t.r.b.a(dao.db, query, false, null);
		try {
			int idColumn = r_2.J(cursor, "id");
			int titleColumn = r_2.J(cursor, "title");
			int bodyColumn = r_2.J(cursor, "body");
			int dateColumn = r_2.J(cursor, "date");
			int seenColumn = r_2.J(cursor, "seen");
			// Pre-sized to the row count.
			arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				Track track = new Track(cursor.getString(titleColumn), cursor.getString(bodyColumn), cursor.getLong(dateColumn));
				track.index = cursor.getInt(idColumn);
				track.progress = cursor.getInt(seenColumn);
				arrayList.add(track);
			}
			return arrayList;
		} finally {
			// Closes the cursor and calls s() on every path.
			cursor.close();
			query.s();
		}
	}
}
