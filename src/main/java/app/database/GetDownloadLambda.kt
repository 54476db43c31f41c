package app.database

import app.model.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valmebex.punjabi.database.SpRoomDB
import kotlin.coroutines.Continuation

class GetDownloadLambda(private val db: SpRoomDB,
                        private val callback: (List<Station>)->Unit) : suspend (CoroutineScope) -> Unit {

    // The trailing completion is the one Java-style callers pass (null); launch supplies its own.
    constructor(db: SpRoomDB, callback: (List<Station>) -> Unit, completion: Continuation<*>?) : this(db, callback)

    /**
     * The scope parameter is not used; the DAO call runs in the caller's context, and only the
     * callback moves to Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Fetched before switching threads, so the query never runs on the main thread.
        val data = db.favoriteDao().getLDownload()
        // deliver the result on the main thread
        withContext(Dispatchers.Main) {
            callback(data)
        }
    }
}
