/*
 * Turns a click on a bookmark row into onItemClick on the owner's listener. It passes the row
 * position, the Station read from the row's model and the row's holder, all captured when the
 * listener is built.
 */
package app.bookmark;

import android.view.View;

import app.model.Station;
import app.playlist.items.PlaylistItemBase;
import app.playlist.items.PlaylistItemModel;

import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.ui.bookmark.EC_Bookmark;

/** Forwards item clicks to the bookmark controller's listener. */
public final class BookmarkClickListener implements View.OnClickListener {
    public final EC_Bookmark owner;
    public final int position;
    public final PlaylistItemModel model;
    public final PlaylistItemBase.PlaylistItemHolder holder;

    public BookmarkClickListener(EC_Bookmark owner,
                                           int position,
                                           PlaylistItemModel model,
                                           PlaylistItemBase.PlaylistItemHolder holder) {
        this.owner = owner;
        this.position = position;
        this.model = model;
        this.holder = holder;
    }

    @Override public final void onClick(View it) {
        // The listener is fetched from the owner on every click, so a listener replaced after this
        // object was built is still the one called.
        EC_Bookmark.Listener listener = this.owner.getListener();
        Station stationModel = this.model.getStationModel();
        PlaylistItemBase.PlaylistItemHolder view = this.holder;
        // A null holder throws a NullPointerException naming "view" here, before the owner's
        // listener is reached.
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        listener.onItemClick(this.position, stationModel, view);
    }
}
