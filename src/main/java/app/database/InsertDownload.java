package app.database;

import java.util.concurrent.Callable;

import app.model.Station;

/**
 * Writes one Station to the download table (the body of InsertDownloadTask) and returns its row id.
 */
public class InsertDownload implements Callable {
	public final Station download;
	public final DownloadDaoImpl dao;

	public InsertDownload(DownloadDaoImpl downloadDaoImpl, Station station) {
		this.dao = downloadDaoImpl;
		this.download = station;
	}

	@Override
	public Object call() {
		// Nothing commits unless setTransactionSuccessful runs. An exception from the insert
		// leaves the transaction to roll back in finally.
		dao.db.beginTransaction();
		try {
			// Boxed to a Long because call returns Object.
			Object rowId = Long.valueOf(dao.insertAdapter.insertAndReturnId(download));
			dao.db.setTransactionSuccessful();
			return rowId;
		} finally {
			dao.db.endTransaction();
		}
	}
}
