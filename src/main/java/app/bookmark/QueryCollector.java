/*
 * Receives each search string from an RxJava stream and starts a SearchBookmarkJob for it in the
 * bookmark fragment's coroutine scope. The job is given this collector and the query.
 */
package app.bookmark;

import io.reactivex.functions.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class QueryCollector implements Consumer {
    public final BookmarkFragment viewModel;

    public QueryCollector(BookmarkFragment fragment) {
        this.viewModel = fragment;
    }

    /** The fragment, which the field viewModel holds. */
    public final BookmarkFragment getFragment() {
        return viewModel;
    }

    @Override
    public final void accept(Object it) {
        // Items must be Strings; any other type throws a ClassCastException before any job is
        // launched.
        String query = (String)it;
        BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchBookmarkJob(this, query, null));
    }
}
