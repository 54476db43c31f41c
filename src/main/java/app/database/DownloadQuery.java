package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Station;

import o.b.k.r_2;
import o.t.l;

/**
 * Reads download rows as Station, the same column mapping as the insert: roomId to position and
 * localUri to note. Gives the whole list, or with firstOnly the first row (null when none).
 */
public class DownloadQuery implements Callable {
	public final l query;
	public final DownloadDaoImpl dao;
	public final boolean firstOnly;

	public DownloadQuery(DownloadDaoImpl downloadDaoImpl, l roomQuery, boolean firstOnly) {
		this.dao = downloadDaoImpl;
		this.query = roomQuery;
		this.firstOnly = firstOnly;
	}

	@Override
	public Object call() {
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
				if (firstOnly) {
					return station;
				}
				stations.add(station);
			}
			return firstOnly ? null : stations;
		} finally {
			cursor.close();
			query.s();
		}
	}
}
