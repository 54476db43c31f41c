/*
 * Turns a list of bookmarked Station objects into one PlaylistItemModel row each, keyed by station
 * id and carrying the current edit mode. When a row is bound, its holder is recorded in
 * visibleHolders. Its container also gets click and long-click listeners built from this
 * controller, the row position, the model and the holder. When the row is unbound, the holder is
 * dropped again. editMode and networkState are read only while models are built, so changes show
 * after the next build.
 */
package valmebex.punjabi.ui.bookmark;

import android.content.Context;

import app.model.Station;
import app.ui.NetworkState;
import app.bookmark.BookmarkClickListener;
import app.bookmark.BookmarkLongClickListener;
import app.playlist.items.PlaylistItemBase;
import app.playlist.items.PlaylistItemModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy Controller for building adapters for List of {@link Station}...
 */
public final class EC_Bookmark extends TypedEpoxyController<List<Station>> {
    public Context context;
    public Listener listener;
    public final List<PlaylistItemBase.PlaylistItemHolder> visibleHolders;

    public NetworkState networkState;
    public boolean editMode;

    /**
     * Class Constructor.
     */
    public EC_Bookmark(
            Context context,
            NetworkState networkState,
            Listener listener
    ) {
        // A null context or listener makes checkNotNullParameter throw a NullPointerException
        // naming the parameter; networkState may be null.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        this.context = context;
        this.networkState = networkState;
        this.listener = listener;
        visibleHolders = new ArrayList<>();
    }

    /**
     * this method check if current status of list not error or success
     * have few extra row
     */
    private boolean hasExtraRow() {
        // True only for a non-null state that is neither SUCCESS nor FAILED; a null state counts
        // as no extra row.
        if (this.networkState != null
                && !Intrinsics.areEqual(this.networkState, NetworkState.SUCCESS)
                && !Intrinsics.areEqual(this.networkState, NetworkState.FAILED)) {
            return true;
        }
        return false;
    }

    @Override
    public void buildModels(List<Station> data) {
        // A null list builds no rows, the same as an empty one.
        if (data != null) {
            for (Station s : data) {
                PlaylistItemModel model = new PlaylistItemModel(context);
                // Each field change is preceded by callOnMutation, which Epoxy uses to refuse
                // changes to a model already added to a controller, so all changes happen before
                // add.
                model.callOnMutation();
                model.stationModel = s;
                // Using the station id as the model id lets Epoxy match the same station's row
                // across rebuilds.
                model.setItemId(s.id);
                model.callOnMutation();
                model.editMode = editMode;
                model.callOnMutation();
                model.boundListener = new OnModelBoundListener() {
                    @Override
                    public void onModelBound(EpoxyModel m, Object holder, int position) {
                        PlaylistItemModel playlistModel = (PlaylistItemModel) m;
                        PlaylistItemBase.PlaylistItemHolder itemHolder = (PlaylistItemBase.PlaylistItemHolder) holder;

                        visibleHolders.add(itemHolder);
                        // Both listeners capture the position passed at bind time.
                        itemHolder.getContainer().setOnClickListener(
                                new BookmarkClickListener(EC_Bookmark.this, position,
                                        playlistModel, itemHolder));
                        itemHolder.getContainer().setOnLongClickListener(
                                new BookmarkLongClickListener(EC_Bookmark.this, position, playlistModel, itemHolder));
                    }
                };
                model.callOnMutation();
                model.unboundListener = new OnModelUnboundListener() {
                    @Override
                    public void onModelUnbound(EpoxyModel m, final Object holder) {
                        PlaylistItemModel playlistModel = (PlaylistItemModel) m;
                        final PlaylistItemBase.PlaylistItemHolder view = (PlaylistItemBase.PlaylistItemHolder) holder;
                        // Removing on unbind keeps visibleHolders limited to holders that are
                        // currently bound.
                        visibleHolders.remove(view);
                    }
                };

                add(model);
            }
        }
    }

    public final void setContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        } else {
            this.context = context;
        }
    }

    public final void setListener(Listener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        } else {
            this.listener = listener;
        }
    }

    public final Context getContext() {
        return context;
    }

    public final boolean getEditMode() {
        return editMode;
    }

    public final Listener getListener() {
        return listener;
    }

    public final NetworkState getNetworkState() {
        return networkState;
    }

    public final List<PlaylistItemBase.PlaylistItemHolder> getVisibleHolders() {
        return visibleHolders;
    }

    /**
     * Only stores the flag; rows pick it up on the next build.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public final void setNetworkState(NetworkState networkState) {
        this.networkState = networkState;
    }

    /**
     * Supplied by the caller; this class only stores it and returns it from getListener.
     */
    public interface Listener {
        void onItemClick(int position, Station model, PlaylistItemBase.PlaylistItemHolder holder);

        void onItemLongClick(int position, Station model, PlaylistItemBase.PlaylistItemHolder holder);
    }
}
