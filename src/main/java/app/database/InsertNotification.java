package app.database;

import java.util.concurrent.Callable;

import app.model.Track;

public class InsertNotification implements Callable {
	public final Track notification;
	public final NotificationDaoImpl dao;

	public InsertNotification(NotificationDaoImpl notificationDaoImpl, Track track) {
		this.dao = notificationDaoImpl;
		this.notification = track;
	}

	@Override
	public Object call() {
		// Returns the row id as a Long. setTransactionSuccessful() runs only after the insert returns; endTransaction() always runs.
		dao.db.beginTransaction();
		try {
			Object rowId = Long.valueOf(dao.insertAdapter.insertAndReturnId(notification));
			dao.db.setTransactionSuccessful();
			return rowId;
		} finally {
			dao.db.endTransaction();
		}
	}
}
