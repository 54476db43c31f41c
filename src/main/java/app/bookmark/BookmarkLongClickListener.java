/*
 * Turns a long press on a bookmark row into onItemLongClick on the owner's listener. It passes the
 * row position, the Station read from the row's model and the row's holder, all captured when the
 * listener is built.
 */
package app.bookmark;

import android.view.View;

import app.model.Station;
import app.playlist.items.PlaylistItemBase;
import app.playlist.items.PlaylistItemModel;

import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.ui.bookmark.EC_Bookmark;

/** Forwards item long clicks to the bookmark controller's listener. */
public final class BookmarkLongClickListener implements View.OnLongClickListener {
    public final EC_Bookmark owner;
    public final int position;
    public final PlaylistItemModel model;
    public final PlaylistItemBase.PlaylistItemHolder holder;

    public BookmarkLongClickListener(EC_Bookmark owner,
                                           int position,
                                           PlaylistItemModel model,
                                           PlaylistItemBase.PlaylistItemHolder holder) {
        this.owner = owner;
        this.position = position;
        this.model = model;
        this.holder = holder;
    }

    @Override public final boolean onLongClick(View it) {
        // The listener is read from the owner on each long press rather than stored here.
        EC_Bookmark.Listener listener = this.owner.getListener();
        Station stationModel = this.model.getStationModel();
        PlaylistItemBase.PlaylistItemHolder view = this.holder;
        // A null holder throws a NullPointerException naming "view" here, before the listener is
        // called.
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        listener.onItemLongClick(this.position, stationModel, view);
        // Returning true marks the long press as consumed.
        return true;
    }
}
