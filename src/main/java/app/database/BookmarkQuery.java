/*
 * Runs a bound bookmark query and turns only the first row of its cursor into an Info, or returns
 * null when the cursor is empty. Columns are looked up by name, so the column order of SELECT *
 * does not matter, but a missing column makes getColumnIndexOrThrow throw. The query it is given
 * is released when the call ends, so one instance serves one call.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.model.Info;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class BookmarkQuery implements Callable {
	public final RoomSQLiteQuery query;
	public final BookmarkDaoImpl dao;

	public BookmarkQuery(BookmarkDaoImpl bookmarkDaoImpl, RoomSQLiteQuery roomQuery) {
		this.dao = bookmarkDaoImpl;
		this.query = roomQuery;
	}

	@Override
	public Object call() {
		Info info;
		RoomDatabase database = this.dao.db;
		RoomSQLiteQuery roomQuery = this.query;
		Cursor cursor = DBUtil.query(database, roomQuery, false, null);
		try {
			int roomIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
			int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int streamUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamURL");
			int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
			int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
			int longDescColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longDesc");
			int localUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
			// Rows after the first are ignored, and an empty result gives null.
			if (cursor.moveToFirst()) {
				info = new Info();
				// roomId goes into position and the other columns go back through setters in the
				// same mapping the insert binds, for example the id column into label and localUri
				// into note.
				info.position = cursor.getInt(roomIdColumn);
				info.setLabel(cursor.getString(idColumn));
				info.setCode(cursor.getString(nameColumn));
				info.setUrl(cursor.getString(streamUrlColumn));
				info.setImageUrl(cursor.getString(imageUrlColumn));
				info.setDesc(cursor.getString(descColumn));
				info.setLongDesc(cursor.getString(longDescColumn));
				info.setNote(cursor.getString(localUriColumn));
			} else {
				info = null;
			}
			return info;
		} finally {
			// Runs on every path, so the cursor is closed and release() is called even if a read throws.
			cursor.close();
			this.query.release();
		}
	}
}
