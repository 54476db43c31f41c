/*
 * Deletes the selected bookmarks from the Room database, reloads the remaining ones into the list
 * and then clears the selection, all inside the fragment's coroutine scope.
 */
package app.bookmark

import android.view.View

import kotlinx.coroutines.launch

import app.model.Info
import app.model.Station

class DeleteBookmarksClickListener(private val fragment: BookmarkFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.scope.launch {
            // 1. Delete selected items from DB
            val infos: MutableList<Info> = mutableListOf()
            // Each selected Station is copied field by field into an Info (id into label, name
            // into code, streamUrl into url), because the DAO takes Info objects.
            fragment.selectedItems.forEach {
                val info = Info()
                info.desc = it.desc
                info.label = it.id
                info.imageUrl = it.imageUrl
                info.note = it.note
                info.longDesc = it.longDesc
                info.position = it.position
                info.code = it.name
                info.url = it.streamUrl
                infos.add(info)
            }
            fragment.roomDB.bookmarkDao().deleteBookmarks(infos)

            // 2. Refresh the adapter with the new data
            val newData = fragment.roomDB.bookmarkDao().getBookmarks().map {
                val station = Station()
                station.desc = it.desc
                station.id = it.label
                station.imageUrl = it.imageUrl
                station.note = it.note
                station.longDesc = it.longDesc
                station.position = it.position
                station.name = it.code
                station.streamUrl = it.url
                station
            }
            fragment.ecBookmark.setData(newData)
            // The info text is only ever made visible here, never hidden.
            if (newData.isEmpty()) {
                fragment.bind.tvInfo.visibility = View.VISIBLE
            }

            // 3. Reset UI state
            fragment.clearSelection()
        }
    }
}
