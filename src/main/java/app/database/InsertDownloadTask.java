package app.database;

import j.a.b0;

import p.f.b.c.f.a.ob2;

import app.model.Station;

import u.k;
import u.n.d;
import u.n.j.a.e;
import u.n.j.a.h;
import u.p.b.p_2;

import valmebex.punjabi.database.SpRoomDB;

/**
 * Coroutine body that writes one Station to the download table.
 */
@e(c = "valmebex.punjabi.database.DownloadUtils$insertTask$1", f = "DownloadUtils.kt", l = {}, m = "invokeSuspend")
public final class InsertDownloadTask extends h implements p_2<b0, d<? super k>, Object> {
	public final SpRoomDB database;
	public final Station download;
	public b0 scope;

	public InsertDownloadTask(SpRoomDB spRoomDB, Station station, d completion) {
		super(2, completion);
		this.database = spRoomDB;
		this.download = station;
	}

	@Override
	public final d<k> f(Object obj, d<?> completion) {
		// Each invocation works on a fresh copy that carries the given scope.
		InsertDownloadTask insertDownloadTask = new InsertDownloadTask(this.database, this.download, completion);
		insertDownloadTask.scope = (b0) obj;
		return (d<k>) (d) insertDownloadTask;
	}

	@Override
	public final Object d(Object obj, Object obj2) {
		return ((InsertDownloadTask) f(obj, (d) obj2)).g(k.a);
	}

	@Override
	public final Object g(Object obj) {
		ob2.d1(obj);
		// The cast fails with ClassCastException unless favoriteDao() returns a DownloadDaoImpl.
		DownloadDaoImpl downloadDaoImpl = (DownloadDaoImpl) this.database.favoriteDao();
		Station station = this.download;
		// assertNotSuspendingTransaction() runs before beginTransaction(). endTransaction() follows
		// beginTransaction() on every path, and setTransactionSuccessful() runs only after the insert returns.
		downloadDaoImpl.db.assertNotSuspendingTransaction();
		downloadDaoImpl.db.beginTransaction();
		try {
			downloadDaoImpl.insertAdapter.insertAndReturnId(station);
			downloadDaoImpl.db.setTransactionSuccessful();
			return k.a;
		} finally {
			downloadDaoImpl.db.endTransaction();
		}
	}
}
