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
		// The whole list goes through one c()/e() pair, and e() runs even if a statement throws.
		this.dao.db.c();
		try {
			this.dao.deleteAdapter.e(this.notifications);
			this.dao.db.i();
			return Unit.INSTANCE;
		} finally {
			this.dao.db.e();
		}
	}
}
