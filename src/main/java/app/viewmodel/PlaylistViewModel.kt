package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.DisposableViewModel
import app.model.StationList
import app.repository.PlaylistRepository

/**
 * Holds the playlist screen's state; loads stations through the repository.
 */
class PlaylistViewModel(context: Context) : DisposableViewModel() {

    /**
     * The repository is built once from the context the factory passes in and lives as long as
     * this view model.
     */
    val repository = PlaylistRepository(context)

    val playlistEvent = MutableLiveData<PlaylistLoadedEvent>()

    // The task posts its result here; it is the same LiveData the screen observes.
    val playlistLoaded: MutableLiveData<PlaylistLoadedEvent>
        get() = playlistEvent

    /**
     * Each call builds a new task bound to this view model and suspends until its run returns.
     */
    suspend fun loadPlaylist(data: StationList) = NonPagingPlaylistTask(this, data).run()

    class Factory(private val context: Context) : ViewModelProvider.Factory {
        // Always returns a PlaylistViewModel, whatever modelClass asks for, so the cast holds only
        // when that class is requested.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PlaylistViewModel(context) as T
        }
    }
}
