package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Track;

import o.b.k.r_2;
import o.t.l;

/**
 * Loads every notif row as a Track. With no rows the list is empty, not null.
 */
public class GetAllNotifications implements Callable {
	public final l query;
	public final NotificationDaoImpl dao;

	public GetAllNotifications(NotificationDaoImpl notificationDaoImpl, l roomQuery) {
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
			arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				// title, body and date go to the constructor; id becomes index and seen becomes
				// progress.
				Track track = new Track(cursor.getString(titleColumn), cursor.getString(bodyColumn), cursor.getLong(dateColumn));
				track.index = cursor.getInt(idColumn);
				track.progress = cursor.getInt(seenColumn);
				arrayList.add(track);
			}
			return arrayList;
		} finally {
			// Closes the cursor and calls s() on every path, including a failed read.
			cursor.close();
			query.s();
		}
	}
}
