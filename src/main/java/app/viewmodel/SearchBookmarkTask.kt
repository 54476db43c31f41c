package app.viewmodel

import app.model.Station
import java.util.Locale

class SearchBookmarkTask(
        private val viewModel: BookmarkViewModel,
        private val query: String
) {

    suspend fun run(): List<Station> {
        val bookmarks = viewModel.getBookmarks()
                .filter { it.name.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault())) }
                .toMutableList()
        return if (bookmarks.isEmpty()) mutableListOf() else bookmarks
    }
}
