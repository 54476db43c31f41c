package app.database;

import java.util.concurrent.Callable;

import o.v.a.f.f;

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
		f statement = dao.updatePathAdapter.a();
		try {
			if (localUri == null) {
				statement.e.bindNull(1);
			} else {
				statement.e.bindString(1, localUri);
			}
			if (id == null) {
				statement.e.bindNull(2);
			} else {
				statement.e.bindString(2, id);
			}
			dao.db.c();
			try {
				Integer updatedCount = statement.a();
				dao.db.i();
				return updatedCount;
			} finally {
				dao.db.e();
			}
		} finally {
			dao.updatePathAdapter.c(statement);
		}
	}
}
