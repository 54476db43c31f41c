package app.database;

import java.util.concurrent.Callable;

import app.model.Track;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
		dao.db.beginTransaction();
		try {
			EntityDeletionOrUpdateAdapter<Track> updateAdapter = dao.updateAdapter;
			Track track = notification;
			// handle() binds and runs the update on the shared statement (bind() is protected).
			// On failure the statement goes back through release(statement) before the rethrow, and
			// the outer finally still runs endTransaction().
			updateAdapter.handle(track);
			// Reached only when the update returned normally.
			dao.db.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.db.endTransaction();
		}
	}
}
