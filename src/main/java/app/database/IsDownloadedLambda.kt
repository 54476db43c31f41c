package app.database

import app.model.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
