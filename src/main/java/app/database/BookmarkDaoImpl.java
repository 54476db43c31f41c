package app.database;

import java.util.List;

import app.model.Info;

import kotlin.coroutines.Continuation;

import o.t.d;
import o.t.e;
import o.t.j_2;
import o.t.l;
import o.t.n_2;
import o.v.a.f.f;

/**
 * Builds the bookmark statements once per database. The bind order in each d() must match the
 * placeholders in its SQL.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
	public final j_2 db;
	public final e<Info> insertAdapter;
	public final d<Info> deleteAdapter;
	public final n_2 deleteByNameAdapter;

	public BookmarkDaoImpl(j_2 database) {
		this.db = database;
		this.insertAdapter = new e<Info>(database) {
			@Override
			public String b() {
				// nullif(?, 0) stores a position of 0 as a NULL roomId. REPLACE overwrites any row
				// whose key conflicts.
				return "INSERT OR REPLACE INTO `bookmark` (`roomId`,`id`,`name`,`streamURL`,`imageURL`,`desc`,`longDesc`,`localUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
			}

			@Override
			public void d(f statement, Info info) {
				statement.e.bindLong(1, info.position);
				// Each text field binds NULL when absent, since bindString does not accept null.
				if (info.label == null) {
					statement.e.bindNull(2);
				} else {
					statement.e.bindString(2, info.label);
				}
				if (info.code == null) {
					statement.e.bindNull(3);
				} else {
					statement.e.bindString(3, info.code);
				}
				if (info.url == null) {
					statement.e.bindNull(4);
				} else {
					statement.e.bindString(4, info.url);
				}
				if (info.imageUrl == null) {
					statement.e.bindNull(5);
				} else {
					statement.e.bindString(5, info.imageUrl);
				}
				if (info.desc == null) {
					statement.e.bindNull(6);
				} else {
					statement.e.bindString(6, info.desc);
				}
				if (info.longDesc == null) {
					statement.e.bindNull(7);
				} else {
					statement.e.bindString(7, info.longDesc);
				}
				if (info.note == null) {
					statement.e.bindNull(8);
				} else {
					statement.e.bindString(8, info.note);
				}
			}
		};
		this.deleteAdapter = new d<Info>(database) {
			@Override
			public String b() {
				return "DELETE FROM `bookmark` WHERE `roomId` = ?";
			}

			@Override
			public void d(f statement, Info info) {
				// Deletion matches on position alone; no other field is consulted.
				statement.e.bindLong(1, info.position);
			}
		};
		this.deleteByNameAdapter = new n_2(database) {
			@Override
			public String b() {
				return "DELETE FROM bookmark WHERE name=?";
			}
		};
	}

	@Override
	public Object insert(Info info, Continuation continuation) {
		return RoomCoroutines.execute(db, true, new InsertBookmark(this, info), continuation);
	}

	@Override
	public Object deleteBookmarks(List bookmarks, Continuation continuation) {
		return RoomCoroutines.execute(db, true, new DeleteBookmarks(this, bookmarks), continuation);
	}

	@Override
	public Object deleteBookmark(String name, Continuation continuation) {
		return RoomCoroutines.execute(db, true, new DeleteBookmarkByName(this, name), continuation);
	}

	@Override
	public Object getBookmarks(Continuation continuation) {
		l query = l.d("SELECT * FROM bookmark", 0);
		return RoomCoroutines.execute(db, false, new GetBookmarks(this, query), continuation);
	}

	@Override
	public Object isBookmarked(String name, Continuation continuation) {
		l query = l.d("SELECT * FROM bookmark WHERE name = ?", 1);
		if (name == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, name);
		}
		return RoomCoroutines.execute(db, false, new BookmarkQuery(this, query), continuation);
	}
}
