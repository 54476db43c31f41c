package app.database;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteBookmarks implements Callable {
	public final List bookmarks;
	public final BookmarkDaoImpl dao;

	public DeleteBookmarks(BookmarkDaoImpl bookmarkDaoImpl, List list) {
		this.dao = bookmarkDaoImpl;
		this.bookmarks = list;
	}

	@Override
	public Object call() {
		// All listed bookmarks go through one beginTransaction()/endTransaction() pair, and endTransaction() runs even if a delete throws.
		this.dao.db.beginTransaction();
		try {
			this.dao.deleteAdapter.handleMultiple(this.bookmarks);
			this.dao.db.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			this.dao.db.endTransaction();
		}
	}
}
