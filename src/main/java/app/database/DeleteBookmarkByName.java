package app.database;

import java.util.concurrent.Callable;

import o.t.n_2;
import o.v.a.f.f;

public class DeleteBookmarkByName implements Callable {
	public final String name;
	public final BookmarkDaoImpl dao;

	public DeleteBookmarkByName(BookmarkDaoImpl bookmarkDaoImpl, String str) {
		this.dao = bookmarkDaoImpl;
		this.name = str;
	}

	@Override
	public Object call() {
		// Binding happens before c(). A null name binds NULL, which name=? never matches, so
		// nothing is deleted.
		f statement = this.dao.deleteByNameAdapter.a();
		if (this.name == null) {
			statement.e.bindNull(1);
		} else {
			statement.e.bindString(1, this.name);
		}
		this.dao.db.c();
		Integer deletedCount;
		try {
			deletedCount = statement.a();
			this.dao.db.i();
		} catch (Throwable error) {
			// On failure e() runs before the statement goes back through c(statement), and then
			// the error is rethrown.
			this.dao.db.e();
			this.dao.deleteByNameAdapter.c(statement);
			throw error;
		}
		this.dao.db.e();
		// Hand the shared statement back to the adapter
		n_2 deleteByName = this.dao.deleteByNameAdapter;
		if (statement == deleteByName.c) {
			deleteByName.a.set(false);
		}
		return deletedCount;
	}
}
