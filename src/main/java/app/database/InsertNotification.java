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
		// Returns the row id as a Long. i() runs only after the insert returns; e() always runs.
		dao.db.c();
		try {
			Object rowId = Long.valueOf(dao.insertAdapter.e(notification));
			dao.db.i();
			return rowId;
		} finally {
			dao.db.e();
		}
	}
}
