/*
 * Filters the loaded stations by the typed text and shows the result through the fragment's
 * binding and controller. Each emission starts again from the view model's full list, which this
 * class never changes, so both narrowing and widening a query work.
 */
package app.playlist.items

import android.view.View
import app.model.Station
import app.model.StationList
import app.ui.NetworkState
import app.viewmodel.PlaylistLoadedEvent
import io.reactivex.functions.Consumer
import java.util.Locale

class SearchObserver<T>(private val fragment: PlaylistFragment) : Consumer<Any> {
    override fun accept(value: Any) {
        val title = value as String

        // Case-insensitive substring match in the default locale, so "al" keeps "Alpha" and
        // "Royal". An empty query keeps every station. The result is null if there is no event
        // yet.
        val newList: List<Station>? = fragment.viewModel.playlistEvent.value?.stationList?.stations?.filter {
            it.name.toLowerCase(Locale.getDefault()).contains(title.toLowerCase(Locale.getDefault()), false)
        }?.toList()

        val mappedEvent: PlaylistLoadedEvent
        // No list and no matches both give an empty FAILED event.
        if (newList == null) {
            mappedEvent = PlaylistLoadedEvent(StationList(), NetworkState.FAILED)
        } else {
            if (newList.isEmpty()) {
                mappedEvent = PlaylistLoadedEvent(StationList(), NetworkState.FAILED)
            } else {
                val list = StationList()
                list.stations = newList;
                mappedEvent = PlaylistLoadedEvent(list, NetworkState.SUCCESS)
            }
        }


        fragment.playlistController.networkState = mappedEvent.networkState

        // With a non-empty query, the controller gets new data only when there are matches. With
        // none, the info text replaces the list and the controller keeps its old rows.
        if (title.length >= 1) {
            if (mappedEvent.stationList.stations.isEmpty()) {
                fragment.binding.tvHomeInfo.visibility = View.VISIBLE
                fragment.binding.recyclerView.visibility = View.INVISIBLE
            } else {
                fragment.binding.tvHomeInfo.visibility = View.GONE
                fragment.binding.recyclerView.visibility = View.VISIBLE
                fragment.playlistController.setData(mappedEvent.stationList.stations)
            }
        } else {
            // An empty query restores the full list from the view model.
            fragment.binding.tvHomeInfo.visibility = View.GONE
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.viewModel.playlistEvent.value?.let {
                fragment.playlistController.setData(it.stationList.stations)
            }
        }
    }
}
