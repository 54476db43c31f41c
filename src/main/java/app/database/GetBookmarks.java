/*
 * Reads every row of a bookmark query into a list of Info in cursor order, and gives an empty list
 * when there are no rows. Each column is found by name, so a missing one throws before any row is
 * read. The query passed in is released at the end, so one instance serves one call.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Info;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class GetBookmarks implements Callable {
	public final RoomSQLiteQuery query;
	public final BookmarkDaoImpl dao;

	public GetBookmarks(BookmarkDaoImpl bookmarkDaoImpl, RoomSQLiteQuery roomQuery) {
		this.dao = bookmarkDaoImpl;
		this.query = roomQuery;
	}

	@Override
	public Object call() {
		Info info;
		Cursor cursor = DBUtil.query(dao.db, query, false, null);
		try {
			int roomIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
			int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int streamUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamURL");
			int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
			int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
			int longDescColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longDesc");
			int localUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
			// The count only presizes the list; rows are added as moveToNext() advances from
			// before the first row.
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				info = new Info();
				// Uses the same column-to-field mapping as BookmarkQuery: roomId into position, id
				// into label, name into code, streamURL into url and localUri into note.
				info.position = cursor.getInt(roomIdColumn);
				info.setLabel(cursor.getString(idColumn));
				info.setCode(cursor.getString(nameColumn));
				info.setUrl(cursor.getString(streamUrlColumn));
				info.setImageUrl(cursor.getString(imageUrlColumn));
				info.setDesc(cursor.getString(descColumn));
				info.setLongDesc(cursor.getString(longDescColumn));
				info.setNote(cursor.getString(localUriColumn));
				arrayList.add(info);
			}
			return arrayList;
		} finally {
			// Runs on every path, closing the cursor and calling release() even if a read throws.
			cursor.close();
			query.release();
		}
	}
}
