package app.database

import app.model.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valmebex.punjabi.database.SpRoomDB

class IsDownloadedLambda(private val db: SpRoomDB,
                         private val name: String?,
                         private val callback: (Boolean, Station?)->Unit){

    suspend fun invoke(scope: CoroutineScope) {
        val data = db.favoriteDao().isDownloaded(name)
        // deliver the result on the main thread
        withContext(Dispatchers.Main) {
            // A null row reports false with no station, and a found row reports true together with
            // that station, so callers need not null-check when the flag is true.
            if (data == null) {
                callback(false, null)
            } else {
                callback(true, data)
            }
        }
    }
}

/**
 * Looks the name up in the download table off the main thread; the callback gets the answer on
 * the main thread.
 */
fun isAudioDownloaded(db: SpRoomDB, name: String?, callback: (Boolean) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        IsDownloadedLambda(db, name) { downloaded, _ -> callback(downloaded) }.invoke(this)
    }
}
