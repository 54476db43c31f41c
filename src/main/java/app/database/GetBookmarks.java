package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Info;

import o.b.k.r_2;
import o.t.l;

/**
 * Loads every row of the query as Info. An empty result gives an empty list, never null.
 */
public class GetBookmarks implements Callable {
	public final l query;
	public final BookmarkDaoImpl dao;

	public GetBookmarks(BookmarkDaoImpl bookmarkDaoImpl, l roomQuery) {
		this.dao = bookmarkDaoImpl;
		this.query = roomQuery;
	}

	@Override
	public Object call() {
		Info info;
		Cursor cursor = o.t.r.b.a(dao.db, query, false, null);
		try {
			int roomIdColumn = r_2.J(cursor, "roomId");
			int idColumn = r_2.J(cursor, "id");
			int nameColumn = r_2.J(cursor, "name");
			int streamUrlColumn = r_2.J(cursor, "streamURL");
			int imageUrlColumn = r_2.J(cursor, "imageURL");
			int descColumn = r_2.J(cursor, "desc");
			int longDescColumn = r_2.J(cursor, "longDesc");
			int localUriColumn = r_2.J(cursor, "localUri");
			// Sized to the row count so the list does not grow while filling.
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				info = new Info();
				info.position = cursor.getInt(roomIdColumn);
				// Same column mapping as the insert: id to label, name to code, localUri to note.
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
			// Runs on every path, closing the cursor and calling s() even if a read throws.
			cursor.close();
			query.s();
		}
	}
}
