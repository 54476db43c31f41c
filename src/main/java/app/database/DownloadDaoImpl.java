package app.database;

import app.model.Station;

import o.t.e;
import o.t.j_2;
import o.v.a.f.f;

/**
 * Holds the insert statement for the download table, which uses the same columns as bookmark.
 */
public final class DownloadDaoImpl implements DownloadDao {
	public final j_2 db;
	public final e<Station> insertAdapter;

	public DownloadDaoImpl(j_2 database) {
		this.db = database;
		this.insertAdapter = new e<Station>(database) {
			@Override
			public String b() {
				// nullif(?, 0) stores position 0 as a NULL roomId. REPLACE overwrites a row with a
				// conflicting key.
				return "INSERT OR REPLACE INTO `download` (`roomId`,`id`,`name`,`streamURL`,`imageURL`,`desc`,`longDesc`,`localUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
			}

			@Override
			public void d(f statement, Station station) {
				// Station fields bind to the columns of the same name, except note, which goes
				// into localUri.
				statement.e.bindLong(1, station.position);
				if (station.id == null) {
					statement.e.bindNull(2);
				} else {
					statement.e.bindString(2, station.id);
				}
				if (station.name == null) {
					statement.e.bindNull(3);
				} else {
					statement.e.bindString(3, station.name);
				}
				if (station.streamUrl == null) {
					statement.e.bindNull(4);
				} else {
					statement.e.bindString(4, station.streamUrl);
				}
				if (station.imageUrl == null) {
					statement.e.bindNull(5);
				} else {
					statement.e.bindString(5, station.imageUrl);
				}
				if (station.desc == null) {
					statement.e.bindNull(6);
				} else {
					statement.e.bindString(6, station.desc);
				}
				if (station.longDesc == null) {
					statement.e.bindNull(7);
				} else {
					statement.e.bindString(7, station.longDesc);
				}
				if (station.note == null) {
					statement.e.bindNull(8);
				} else {
					statement.e.bindString(8, station.note);
				}
			}
		};
	}
}
