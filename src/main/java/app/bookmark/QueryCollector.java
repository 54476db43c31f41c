package app.bookmark;

import io.reactivex.functions.Consumer;

import p.f.b.c.f.a.ob2;

/**
 * Starts one bookmark search job in the fragment's scope for each query it receives.
 */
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
        // Every input must be a String; anything else throws ClassCastException.
        String query = (String)it;
        ob2.o0(viewModel.scope, null, null, new SearchBookmarkJob(this, query, null), 3, null);
    }
}
