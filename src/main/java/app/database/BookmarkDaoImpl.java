/*
 * Stores, lists, looks up and deletes bookmark rows of Info by wrapping each call in a Callable
 * that RoomCoroutines.execute runs with the caller's continuation. The Callable classes reach the
 * statements built here through this instance's public fields. Writes pass true to execute and
 * reads pass false. Each read acquires its RoomSQLiteQuery here, and the Callable releases it when
 * it finishes.
 */
package app.database;

import java.util.List;

import app.model.Info;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Builds the bookmark statements once per database. The bind order in each bind() must match the
 * placeholders in its SQL.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
	/**
	 * Database shared with every Callable this DAO builds; they open their transactions and
	 * cursors on it.
	 */
	public final RoomDatabase db;
	public final EntityInsertionAdapter<Info> insertAdapter;
	public final EntityDeletionOrUpdateAdapter<Info> deleteAdapter;
	public final SharedSQLiteStatement deleteByNameAdapter;

	public BookmarkDaoImpl(RoomDatabase database) {
		this.db = database;
		this.insertAdapter = new EntityInsertionAdapter<Info>(database) {
			@Override
			public String createQuery() {
				// nullif turns a position of 0 into NULL, so position 0 is written as a NULL
				// roomId while position 5 is written as 5; OR REPLACE overwrites a row that
				// clashes on a unique key instead of failing.
				return "INSERT OR REPLACE INTO `bookmark` (`roomId`,`id`,`name`,`streamURL`,`imageURL`,`desc`,`longDesc`,`localUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Info info) {
				// Slot order is position to roomId, label to id, code to name, url to streamURL,
				// imageUrl to imageURL, desc, longDesc, then note to localUri, so reordering
				// either this code or the column list scrambles the row.
				statement.bindLong(1, info.position);
				if (info.label == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, info.label);
				}
				if (info.code == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, info.code);
				}
				if (info.url == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, info.url);
				}
				if (info.imageUrl == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, info.imageUrl);
				}
				if (info.desc == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, info.desc);
				}
				if (info.longDesc == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, info.longDesc);
				}
				if (info.note == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, info.note);
				}
			}
		};
		this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Info>(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM `bookmark` WHERE `roomId` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Info info) {
				// Only the roomId slot is bound, so deletion matches on position alone and the
				// other fields of the passed Info play no part.
				statement.bindLong(1, info.position);
			}
		};
		this.deleteByNameAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// This statement has no bind(), so DeleteBookmarkByName acquires it and binds the
				// name itself.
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
		// With no placeholders the argument count is 0; GetBookmarks reads every row into a list.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark", 0);
		return RoomCoroutines.execute(db, false, new GetBookmarks(this, query), continuation);
	}

	@Override
	public Object isBookmarked(String name, Continuation continuation) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark WHERE name = ?", 1);
		// A null name binds NULL, which name = ? never matches, so BookmarkQuery then finds no row
		// and yields null.
		if (name == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, name);
		}
		return RoomCoroutines.execute(db, false, new BookmarkQuery(this, query), continuation);
	}
}
