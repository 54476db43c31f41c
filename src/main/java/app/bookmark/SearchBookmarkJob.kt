/*
 * Searches bookmarks for a keyword and updates the bookmark screen with the result. It runs as a
 * suspend function of a CoroutineScope, so it can be handed straight to launch. The search runs as
 * SearchBookmarkTask in the view model's scope and is awaited. Depending on the keyword and the
 * result, the job then toggles tvInfo and rvBookmark and passes a list to ecBookmark.
 */
package app.bookmark

import android.view.View
import app.viewmodel.SearchBookmarkTask
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

class SearchBookmarkJob(val collector: QueryCollector, val query: String) : suspend (CoroutineScope) -> Unit {

    // The trailing completion is the one Java callers pass (null); launch supplies its own.
    constructor(collector: QueryCollector, query: String, completion: Continuation<*>?) : this(collector, query)

    /**
     * The given scope is ignored; all work happens in invokeSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val viewModel = collector.fragment.getViewModel()
        // The await suspends until the search finishes, and it throws if the view model's scope is
        // cancelled first.
        val result = viewModel.viewModelScope.async(block = SearchBookmarkTask(viewModel, query, null)).await()
        // Any non-empty keyword, even a single character such as "a", takes the search branch.
        if (query.length >= 1) {
            if (result.isEmpty()) {
                collector.fragment.setEmptyText(true)
                collector.fragment.getBinding().tvInfo.setVisibility(View.VISIBLE)
                // INVISIBLE keeps the list's space in the layout while the info text is shown.
                collector.fragment.getBinding().rvBookmark.setVisibility(View.INVISIBLE)
            } else {
                collector.fragment.setEmptyText(false)
                collector.fragment.getBinding().tvInfo.setVisibility(View.GONE)
                collector.fragment.getBinding().rvBookmark.setVisibility(View.VISIBLE)
                collector.fragment.ecBookmark.setData(result)
            }
        } else {
            // An empty keyword shows every bookmark again, and the info text when there are none
            val bookmarks = collector.fragment.getViewModel().getBookmarks()
            collector.fragment.setEmptyText(false)
            collector.fragment.getBinding().tvInfo.setVisibility(if (bookmarks.isEmpty()) View.VISIBLE else View.GONE)
            collector.fragment.getBinding().rvBookmark.setVisibility(View.VISIBLE)
            collector.fragment.ecBookmark.setData(bookmarks)
        }
    }

}
