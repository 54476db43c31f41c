/*
 * Searches bookmarks by station name using a case-insensitive substring match in the default
 * locale. The class is itself a suspend function of CoroutineScope, so it can be passed straight
 * to async.
 */
package app.viewmodel

import app.model.Station
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SearchBookmarkTask(
        private val viewModel: BookmarkViewModel,
        private val query: String
) : suspend (CoroutineScope) -> List<Station> {

    // The trailing completion is the one Java-style callers pass (null); async supplies its own.
    constructor(viewModel: BookmarkViewModel, query: String, completion: Continuation<*>?) : this(viewModel, query)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): List<Station> {
        val bookmarks = viewModel.getBookmarks()
                .filter { it.name.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault())) }
                .toMutableList()
        // For example, the query "Rad" matches "radio fm". When nothing matches, a fresh empty
        // list is returned.
        return if (bookmarks.isEmpty()) mutableListOf() else bookmarks
    }
}
