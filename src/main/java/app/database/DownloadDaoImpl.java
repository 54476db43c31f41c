/*
 * Stores and reads download rows of Station through Callables that RoomCoroutines.execute runs
 * with the caller's continuation, passing true for writes and false for reads. The constructor
 * builds the insert statement and the localUri update statement once, and InsertDownload and
 * UpdateDownloadPath reach them through the public fields. Reads acquire a RoomSQLiteQuery here
 * and hand it to DownloadQuery, which owns it from then on.
 */
package app.database;

import app.model.Station;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadDaoImpl implements DownloadDao {
	public final RoomDatabase db;
	public final EntityInsertionAdapter<Station> insertAdapter;
	public final SharedSQLiteStatement updatePathAdapter;

	public DownloadDaoImpl(RoomDatabase database) {
		this.db = database;
		this.insertAdapter = new EntityInsertionAdapter<Station>(database) {
			@Override
			public String createQuery() {
				// nullif stores a position of 0 as a NULL roomId, and OR REPLACE overwrites a row
				// that clashes on a unique key rather than failing.
				return "INSERT OR REPLACE INTO `download` (`roomId`,`id`,`name`,`streamURL`,`imageURL`,`desc`,`longDesc`,`localUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Station station) {
				// Slot order is position, id, name, streamUrl, imageUrl, desc, longDesc, note,
				// matching the column list above, with note landing in localUri.
				statement.bindLong(1, station.position);
				if (station.id == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, station.id);
				}
				if (station.name == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, station.name);
				}
				if (station.streamUrl == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, station.streamUrl);
				}
				if (station.imageUrl == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, station.imageUrl);
				}
				if (station.desc == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, station.desc);
				}
				if (station.longDesc == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, station.longDesc);
				}
				if (station.note == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, station.note);
				}
			}
		};
		this.updatePathAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// localUri is slot 1 and id is slot 2, so whoever binds this shared statement must
				// bind in that order.
				return "UPDATE download SET localUri = ? WHERE id = ?";
			}
		};
	}

	@Override
	public Object getLDownload(Continuation continuation) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM download", 0);
		// The flag given to DownloadQuery is false for this whole-table read and true for the
		// single-column lookups below.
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

	/**
	 * Shared by isDownloaded and findById, which differ only in the column matched; a null value
	 * binds NULL, which = ? never matches.
	 */
	private Object findBy(String sql, String value, Continuation continuation) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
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
