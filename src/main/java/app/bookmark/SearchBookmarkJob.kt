package app.bookmark

import app.viewmodel.SearchBookmarkTask
import p.f.b.c.f.a.ob2
import o.b.k.r_2

class SearchBookmarkJob(val collector: BookmarkSearchListener, val query: String) {

    suspend fun invokeSuspend() {
        val viewModel = collector.fragment.getViewModel()
        val result = ob2.r(r_2.d0(viewModel), null, null, SearchBookmarkTask(viewModel, query, null), 3, null).K()
        // Any non-empty query filters; only an empty query falls through to showing every
        // bookmark.
        if (query.length >= 1) {
            // With no match the info text is shown and the list hidden but kept in layout (4 is
            // INVISIBLE).
            if (result.isEmpty()) {
                collector.fragment.setEmptyText(true)
                collector.fragment.getBinding().tvInfo.setVisibility(0)
                collector.fragment.getBinding().rvBookmark.setVisibility(4)
            } else {
                collector.fragment.setEmptyText(false)
                // A match hides the info text (8 is GONE) and shows the filtered list (0 is
                // VISIBLE).
                collector.fragment.getBinding().tvInfo.setVisibility(8)
                collector.fragment.getBinding().rvBookmark.setVisibility(0)
                collector.fragment.getEcBookmark().setData(result)
            }
        } else {
            // An empty keyword shows every bookmark again
            collector.fragment.setEmptyText(false)
            collector.fragment.getBinding().tvInfo.setVisibility(8)
            collector.fragment.getBinding().rvBookmark.setVisibility(0)
            collector.fragment.getEcBookmark().setData(collector.fragment.getViewModel().getBookmarks())
        }
    }

}
