package app.bookmark

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the bookmark list; the info text shows only when there are none.
 */
class LoadBookmarksCoroutine(private val owner: BookmarkFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused. The adapter and tvInfo are set after getBookmarks resumes, on whatever
     * dispatcher runs this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val data = owner.vm.getBookmarks()
        owner.ecBookmark.setData(data)
        owner.bind.tvInfo.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }
}
