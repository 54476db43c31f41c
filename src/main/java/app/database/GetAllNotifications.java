/*
 * Reads every row of a bound notif query into a list of Track in the cursor's order, and returns
 * an empty list when there are no rows. Columns are found by name, and the query is released when
 * the call ends.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Track;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class GetAllNotifications implements Callable {
	public final RoomSQLiteQuery query;
	public final NotificationDaoImpl dao;

	public GetAllNotifications(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery roomQuery) {
		this.dao = notificationDaoImpl;
		this.query = roomQuery;
	}

	@Override
	public Object call() {
		ArrayList arrayList;
		Cursor cursor = DBUtil.query(dao.db, query, false, null);
		try {
			int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int bodyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "body");
			int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
			int seenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "seen");
			// getCount() only presizes the list; rows are still added one by one as moveToNext()
			// advances.
			arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				// The constructor takes title, body and date; id and seen are set afterwards on
				// index and progress, the fields the insert binds to those columns.
				Track track = new Track(cursor.getString(titleColumn), cursor.getString(bodyColumn), cursor.getLong(dateColumn));
				track.index = cursor.getInt(idColumn);
				track.progress = cursor.getInt(seenColumn);
				arrayList.add(track);
			}
			return arrayList;
		} finally {
			// Closes the cursor and calls release() on every path, including a failed read.
			cursor.close();
			query.release();
		}
	}
}
