package app.database;

import java.util.concurrent.Callable;

import app.model.Track;

import o.t.d;
import o.v.a.f.f;
import kotlin.Unit;

public class UpdateNotification implements Callable {
	public final Track notification;
	public final NotificationDaoImpl dao;
	public UpdateNotification(NotificationDaoImpl notificationDaoImpl, Track track) {
		this.dao = notificationDaoImpl;
		this.notification = track;
	}

	@Override
	public Object call() {
		dao.db.c();
		try {
			d<Track> updateAdapter = dao.updateAdapter;
			Track track = notification;
			f statement = updateAdapter.a();
			try {
				// On failure the statement goes back through c(statement) before the rethrow, and
				// the outer finally still runs e().
				updateAdapter.d(statement, track);
				statement.a();
			} catch (Throwable error) {
				updateAdapter.c(statement);
				throw error;
			}
			if (statement == updateAdapter.c) {
				updateAdapter.a.set(false);
			}
			// Reached only when the update returned normally.
			dao.db.i();
			return Unit.INSTANCE;
		} finally {
			dao.db.e();
		}
	}
}
