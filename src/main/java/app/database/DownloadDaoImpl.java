package app.database;

import app.model.Station;

import kotlin.coroutines.Continuation;

import o.t.e;
import o.t.j_2;
import o.t.l;
import o.t.n_2;
import o.v.a.f.f;

/**
 * Holds the insert statement for the download table, which uses the same columns as bookmark.
 */
public final class DownloadDaoImpl implements DownloadDao {
	public final j_2 db;
	public final e<Station> insertAdapter;
	public final n_2 updatePathAdapter;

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
		this.updatePathAdapter = new n_2(database) {
			@Override
			public String b() {
				return "UPDATE download SET localUri = ? WHERE id = ?";
			}
		};
	}

	@Override
	public Object getLDownload(Continuation continuation) {
		l query = l.d("SELECT * FROM download", 0);
		return RoomCoroutines.execute(db, false, new DownloadQuery(this, query, false), continuation);
	}

	@Override
	public Object isDownloaded(String name, Continuation continuation) {
		return findBy("SELECT * FROM download WHERE name = ?", name, continuation);
	}

	@Override
	public Object findById(String id, Continuation continuation) {
		return findBy("SELECT * FROM download WHERE id = ?", id, continuation);
	}

	private Object findBy(String sql, String value, Continuation continuation) {
		l query = l.d(sql, 1);
		if (value == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, value);
		}
		return RoomCoroutines.execute(db, false, new DownloadQuery(this, query, true), continuation);
	}

	@Override
	public Object insert(Station station, Continuation continuation) {
		return RoomCoroutines.execute(db, true, new InsertDownload(this, station), continuation);
	}

	@Override
	public Object updateById(String id, String localUri, Continuation continuation) {
		return RoomCoroutines.execute(db, true, new UpdateDownloadPath(this, id, localUri), continuation);
	}
}
