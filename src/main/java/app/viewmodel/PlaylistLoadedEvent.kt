package app.viewmodel

import app.model.StationList
import app.ui.NetworkState

/**
 * One state of the playlist: the stations and the network state they were loaded with.
 */
class PlaylistLoadedEvent(
        @JvmField val stationList: StationList,
        @JvmField val networkState: NetworkState
)
