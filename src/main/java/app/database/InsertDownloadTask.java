/*
 * Runs as a coroutine body that inserts one Station into the download table and completes with
 * Unit. create() copies the database and station into a fresh instance and keeps the scope it is
 * given. invoke() builds that instance and runs invokeSuspend() at once. The insert is a blocking
 * call inside invokeSuspend(), so it occupies whatever thread the coroutine runs on and never
 * suspends.
 */
package app.database;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.model.Station;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import valmebex.punjabi.database.SpRoomDB;

@DebugMetadata(c = "valmebex.punjabi.database.DownloadUtils$insertTask$1", f = "DownloadUtils.kt", l = {}, m = "invokeSuspend")
public final class InsertDownloadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final SpRoomDB database;
	public final Station download;
	public CoroutineScope scope;

	public InsertDownloadTask(SpRoomDB spRoomDB, Station station, Continuation completion) {
		super(2, completion);
		this.database = spRoomDB;
		this.download = station;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		InsertDownloadTask insertDownloadTask = new InsertDownloadTask(this.database, this.download, completion);
		insertDownloadTask.scope = (CoroutineScope) obj;
		return (Continuation<Unit>) (Continuation) insertDownloadTask;
	}

	@Override
	public final Object invoke(CoroutineScope obj, Continuation obj2) {
		return ((InsertDownloadTask) (Continuation) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the value the coroutine resumed with is a failure, before any database work
		// starts.
		ResultKt.throwOnFailure(obj);
		// The cast assumes favoriteDao() returns a DownloadDaoImpl; any other implementation
		// throws ClassCastException here.
		DownloadDaoImpl downloadDaoImpl = (DownloadDaoImpl) this.database.favoriteDao();
		Station station = this.download;
		// assertNotSuspendingTransaction() runs before beginTransaction(). endTransaction() follows
		// beginTransaction() on every path, and setTransactionSuccessful() runs only after the insert returns.
		downloadDaoImpl.db.assertNotSuspendingTransaction();
		downloadDaoImpl.db.beginTransaction();
		try {
			// The returned row id is discarded; only success or a thrown error reaches the caller.
			downloadDaoImpl.insertAdapter.insertAndReturnId(station);
			downloadDaoImpl.db.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			downloadDaoImpl.db.endTransaction();
		}
	}
}
