package app.database;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sets the stored file path (localUri) of the download rows with the given station id; returns
 * the number of rows changed.
 */
public class UpdateDownloadPath implements Callable {
	public final String id;
	public final String localUri;
	public final DownloadDaoImpl dao;

	public UpdateDownloadPath(DownloadDaoImpl downloadDaoImpl, String id, String localUri) {
		this.dao = downloadDaoImpl;
		this.id = id;
		this.localUri = localUri;
	}

	@Override
	public Object call() {
		SupportSQLiteStatement statement = dao.updatePathAdapter.acquire();
		try {
			// Placeholder 1 takes the new localUri and placeholder 2 the id. A null binds SQL NULL
			// in either one.
			if (localUri == null) {
				statement.bindNull(1);
			} else {
				statement.bindString(1, localUri);
			}
			if (id == null) {
				statement.bindNull(2);
			} else {
				statement.bindString(2, id);
			}
			dao.db.beginTransaction();
			try {
				Integer updatedCount = statement.executeUpdateDelete();
				dao.db.setTransactionSuccessful();
				return updatedCount;
			} finally {
				dao.db.endTransaction();
			}
		} finally {
			// The statement goes back to the adapter even if binding or the update throws, so
			// every acquire is matched by a release.
			dao.updatePathAdapter.release(statement);
		}
	}
}
