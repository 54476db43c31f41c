package app.database;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertNotifications implements Callable {
	public final List notifications;
	public final NotificationDaoImpl dao;

	public InsertNotifications(NotificationDaoImpl notificationDaoImpl, List list) {
		this.dao = notificationDaoImpl;
		this.notifications = list;
	}

	@Override
	public Object call() {
		// The whole list goes through one beginTransaction()/endTransaction() pair, and endTransaction() runs even if a statement throws.
		this.dao.db.beginTransaction();
		try {
			this.dao.deleteAdapter.handleMultiple(this.notifications);
			this.dao.db.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			this.dao.db.endTransaction();
		}
	}
}
