package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.model.Info;

import o.b.k.r_2;
import o.t.j_2;
import o.t.l;

/**
 * Reads at most one bookmark and yields null when the query returns no rows.
 */
public class BookmarkQuery implements Callable {
	public final l query;
	public final BookmarkDaoImpl dao;

	public BookmarkQuery(BookmarkDaoImpl bookmarkDaoImpl, l roomQuery) {
		this.dao = bookmarkDaoImpl;
		this.query = roomQuery;
	}

	@Override
	public Object call() {
		Info info;
		j_2 database = this.dao.db;
		l roomQuery = this.query;
		Cursor cursor = o.t.r.b.a(database, roomQuery, false, null);
		try {
			// Column indexes are looked up by name once, before any row is read.
			int roomIdColumn = r_2.J(cursor, "roomId");
			int idColumn = r_2.J(cursor, "id");
			int nameColumn = r_2.J(cursor, "name");
			int streamUrlColumn = r_2.J(cursor, "streamURL");
			int imageUrlColumn = r_2.J(cursor, "imageURL");
			int descColumn = r_2.J(cursor, "desc");
			int longDescColumn = r_2.J(cursor, "longDesc");
			int localUriColumn = r_2.J(cursor, "localUri");
			// Only the first row is used; any further rows are ignored.
			if (cursor.moveToFirst()) {
				info = new Info();
				info.position = cursor.getInt(roomIdColumn);
				// Columns map onto Info as in the insert binding: id to label, name to code,
				// localUri to note.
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
			// Runs on every path, so the cursor is closed and s() is called even if a read throws.
			cursor.close();
			this.query.s();
		}
	}
}
