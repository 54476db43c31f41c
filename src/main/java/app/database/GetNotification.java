/*
 * Turns the first row of a notif query into a Track, or returns null when nothing matched. It
 * backs the lookup by id, where at most one row is expected. Columns are found by name, and the
 * query is released when the call ends.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.model.Track;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class GetNotification implements Callable {
	public final RoomSQLiteQuery query;
	public final NotificationDaoImpl dao;

	public GetNotification(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery roomQuery) {
		this.dao = notificationDaoImpl;
		this.query = roomQuery;
	}

	@Override
	public Object call() {
		Track track;
		Cursor cursor = DBUtil.query(dao.db, query, false, null);
		try {
			int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int bodyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "body");
			int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
			int seenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "seen");
			// Any rows after the first are ignored.
			if (cursor.moveToFirst()) {
				// date is read as a long and passed to the constructor with title and body; id and
				// seen then fill index and progress.
				track = new Track(cursor.getString(titleColumn), cursor.getString(bodyColumn), cursor.getLong(dateColumn));
				track.index = cursor.getInt(idColumn);
				track.progress = cursor.getInt(seenColumn);
			} else {
				track = null;
			}
			return track;
		} finally {
			// Runs even if a read throws, so the cursor is always closed and release() called.
			cursor.close();
			query.release();
		}
	}
}
