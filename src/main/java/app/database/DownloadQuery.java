/*
 * A Room Callable whose call runs the prepared query against dao.db and copies rows into new
 * Station objects. It closes the cursor and releases the query when it finishes, so one instance
 * serves a single call.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Station;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads download rows as Station, the same column mapping as the insert: roomId to position and
 * localUri to note. Gives the whole list, or with firstOnly the first row (null when none).
 */
public class DownloadQuery implements Callable {
	public final RoomSQLiteQuery query;
	public final DownloadDaoImpl dao;
	public final boolean firstOnly;

	public DownloadQuery(DownloadDaoImpl downloadDaoImpl, RoomSQLiteQuery roomQuery, boolean firstOnly) {
		this.dao = downloadDaoImpl;
		this.query = roomQuery;
		this.firstOnly = firstOnly;
	}

	@Override
	public Object call() {
		// false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
		// signal.
		Cursor cursor = DBUtil.query(dao.db, query, false, null);
		try {
			// The column indexes are resolved by name once, before the loop. If any of these
			// columns is missing, the call throws IllegalArgumentException before a row is read.
			int roomIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
			int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int streamUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamURL");
			int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
			int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
			int longDescColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longDesc");
			int localUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
			ArrayList<Station> stations = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				Station station = new Station();
				station.position = cursor.getInt(roomIdColumn);
				station.setId(cursor.getString(idColumn));
				station.setName(cursor.getString(nameColumn));
				station.setStreamUrl(cursor.getString(streamUrlColumn));
				station.setImageUrl(cursor.getString(imageUrlColumn));
				station.setDesc(cursor.getString(descColumn));
				station.setLongDesc(cursor.getString(longDescColumn));
				station.setNote(cursor.getString(localUriColumn));
				// With firstOnly set, the first row is returned at once, and the finally block
				// still closes the cursor and releases the query.
				if (firstOnly) {
					return station;
				}
				stations.add(station);
			}
			// An empty result gives null with firstOnly and an empty list without it.
			return firstOnly ? null : stations;
		} finally {
			cursor.close();
			query.release();
		}
	}
}
