/*
 * Reads the bookmarked pages from the database held by BaseApp and turns each one into a Station.
 * The Factory lets ViewModelProvider build this view model from a Context.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.DisposableViewModel
import app.model.Station
import kotlinx.coroutines.async
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.database.SpRoomDB

class BookmarkViewModel(private val context: Context) : DisposableViewModel() {

    private var database: SpRoomDB = (context.applicationContext as BaseApp).database

    suspend fun getBookmarks(): List<Station> {
        // The work runs in viewModelScope, so once the view model is cleared the await throws
        // CancellationException instead of returning a list.
        return viewModelScope.async {
            val bookmarks = database.pageDao().getBookmarks()
            val list = mutableListOf<Station>()
            for (page in bookmarks) {
                // Column names do not match the Station fields one to one: label becomes the id,
                // code the name and url the stream URL. No bookmarks gives an empty list.
                val station = Station().apply {
                    setDesc(page.desc)
                    setId(page.label)
                    setImageUrl(page.imageUrl)
                    setNote(page.note)
                    setLongDesc(page.longDesc)
                    setPosition(page.position)
                    setName(page.code)
                    setStreamUrl(page.url)
                }
                list.add(station)
            }
            list
        }.await()
    }

    class Factory(private val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory ignores modelClass and always returns a BookmarkViewModel.
            @Suppress("UNCHECKED_CAST")
            return BookmarkViewModel(context) as T
        }
    }

}
