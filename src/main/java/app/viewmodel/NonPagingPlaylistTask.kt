/*
 * Fetches stations through the view model's repository, appends them to the given playlist, then
 * posts a SUCCESS event to playlistLoaded.
 */
package app.viewmodel

import app.model.StationList
import app.ui.NetworkState

class NonPagingPlaylistTask(
        private val viewModel: PlaylistViewModel,
        private val playlist: StationList
) {

    suspend fun run() {
        val stations = viewModel.repository.getPlaylist()
        playlist.stations.addAll(stations.stations)
        viewModel.playlistLoaded.postValue(PlaylistLoadedEvent(stations, NetworkState.SUCCESS))
    }
}
