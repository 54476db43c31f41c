package app.database;

import java.util.concurrent.Callable;

import app.model.Info;

public class InsertBookmark implements Callable {
	public final Info bookmark;
	public final BookmarkDaoImpl dao;

	public InsertBookmark(BookmarkDaoImpl bookmarkDaoImpl, Info info) {
		this.dao = bookmarkDaoImpl;
		this.bookmark = info;
	}

	@Override
	public Object call() {
		// setTransactionSuccessful() is reached only when the insert returns; endTransaction() runs on every path, including a throw.
		this.dao.db.beginTransaction();
		try {
			Object rowId = Long.valueOf(this.dao.insertAdapter.insertAndReturnId(this.bookmark));
			this.dao.db.setTransactionSuccessful();
			return rowId;
		} finally {
			this.dao.db.endTransaction();
		}
	}
}
