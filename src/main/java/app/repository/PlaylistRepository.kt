package app.repository

import android.content.Context
import app.api.ApiService
import app.model.StationList
import app.ui.ApiClient
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import timber.log.Timber

class PlaylistRepository(private val context: Context) {

    private var playlist = StationList()

    init {
        // The bundled asset is read once at construction and kept as the fallback for every later
        // getPlaylist call.
        val stream = context.assets.open("json/stations.json")
        val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
        val sb = StringBuilder()
        var line: String? = null
        // The lambda assigns and returns the line in one expression; readLine gives null at end of
        // stream, ending the loop.
        // use closes the reader and the asset stream under it, also when reading throws.
        reader.use {
            while ({ line = reader.readLine(); line }() != null) {
                // Line breaks are dropped, which JSON parsing tolerates since whitespace between
                // tokens is insignificant.
                sb.append(line)
            }
        }
        val gson = Gson()
        playlist = gson.fromJson(sb.toString(), StationList::class.java)
        // Stations without an id get one from the current time, counting up
        var current = System.currentTimeMillis()
        for (station in playlist.stations) {
            if (station.id.isEmpty()) {
                // Post-increment gives each id-less station a distinct value, e.g. 1000, 1001,
                // 1002 from one start time.
                station.setId((current++).toString())
            }
        }

    }

    // Falls back to the bundled playlist when the request fails or returns no stations
    suspend fun getPlaylist(): StationList {
        val service = ApiClient.client.create(ApiService::class.java)
        return try {
            val remote = service.fetchStations()
            if (remote.stations.isEmpty()) playlist else remote
        } catch (e: Throwable) {
            Timber.e(e)
            playlist
        }
    }

}
