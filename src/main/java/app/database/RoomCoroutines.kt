package app.database

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

object RoomCoroutines {
    /**
     * Runs a DAO body on Room's executors, or inline when this thread is already inside a
     * transaction (see transaction below), so it joins that transaction.
     */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
        // A thread that already holds a transaction runs the body inline. Handing it to an
        // executor would leave this thread waiting on a lock it holds itself.
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
        return withContext(executor.asCoroutineDispatcher()) { callable.call() }
    }
}

/**
 * Runs block in one database transaction on a single thread of Room's transaction executor.
 */
suspend fun <R> RoomDatabase.transaction(block: suspend () -> R): R =
    withContext(transactionExecutor.asCoroutineDispatcher()) {
        beginTransaction()
        try {
            // Marked successful only if block returns. An exception skips this, and endTransaction
            // then rolls back.
            block().also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }
