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
		dao.db.c();
		try {
			Object rowId = Long.valueOf(dao.insertAdapter.e(download));
			dao.db.i();
			return rowId;
		} finally {
			dao.db.e();
		}
	}
}
