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
		// All listed bookmarks go through one c()/e() pair, and e() runs even if a delete throws.
		this.dao.db.c();
		try {
			this.dao.deleteAdapter.e(this.bookmarks);
			this.dao.db.i();
			return Unit.INSTANCE;
		} finally {
			this.dao.db.e();
		}
	}
}
