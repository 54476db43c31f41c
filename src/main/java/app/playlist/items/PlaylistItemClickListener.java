/*
 * Handles a click on one playlist row: the position, model and holder are captured when the
 * listener is made, and a click passes them, with the model's station, to the owner's item
 * listener. The position is fixed at construction and is not refreshed if the row moves.
 */
package app.playlist.items;

import android.view.View;

import valmebex.punjabi.ui.playlist.EC_Playlist;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final EC_Playlist owner;
    public final PlaylistItemBase.PlaylistItemHolder holder;
    public final PlaylistItemModel item;
    public final int position;

    public PlaylistItemClickListener(EC_Playlist owner, int position, PlaylistItemModel item, PlaylistItemBase.PlaylistItemHolder holder) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        owner.getListener().onItemClick(position, item.getStationModel(), holder);
    }
}
