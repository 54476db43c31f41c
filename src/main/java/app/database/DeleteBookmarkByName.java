package app.database;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteBookmarkByName implements Callable {
	public final String name;
	public final BookmarkDaoImpl dao;

	public DeleteBookmarkByName(BookmarkDaoImpl bookmarkDaoImpl, String str) {
		this.dao = bookmarkDaoImpl;
		this.name = str;
	}

	@Override
	public Object call() {
		// Binding happens before beginTransaction(). A null name binds NULL, which name=? never matches, so
		// nothing is deleted.
		SupportSQLiteStatement statement = this.dao.deleteByNameAdapter.acquire();
		if (this.name == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, this.name);
		}
		this.dao.db.beginTransaction();
		Integer deletedCount;
		try {
			deletedCount = statement.executeUpdateDelete();
			this.dao.db.setTransactionSuccessful();
		} catch (Throwable error) {
			// On failure endTransaction() runs before the statement goes back through release(statement), and then
			// the error is rethrown.
			this.dao.db.endTransaction();
			this.dao.deleteByNameAdapter.release(statement);
			throw error;
		}
		this.dao.db.endTransaction();
		// Hand the shared statement back to the adapter
		SharedSQLiteStatement deleteByName = this.dao.deleteByNameAdapter;
		deleteByName.release(statement);
		return deletedCount;
	}
}
