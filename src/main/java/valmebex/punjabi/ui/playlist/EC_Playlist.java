/*
 * Turns a list of Station objects into PlaylistItemModel rows keyed by station id. A single
 * loading row comes first when the list is empty and the last state was not FAILED. Rows are
 * numbered from 1, and each bind colours the container by that number, giving alternating
 * backgrounds. Each bind also attaches a PlaylistItemClickListener built from this controller, the
 * position, the model and the holder. Unlike the bookmark and notification controllers, this one
 * keeps no edit mode and no list of bound holders.
 */
package valmebex.punjabi.ui.playlist;

import android.content.Context;
import android.view.View;

import app.model.Station;
import app.ui.NetworkState;
import app.playlist.items.LoadingItem;
import app.playlist.items.PlaylistItemBase;
import app.playlist.items.PlaylistItemClickListener;
import app.playlist.items.PlaylistItemModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import kotlin.jvm.internal.Intrinsics;

import valmebex.swedish.R;

/**
 * Epoxy Controller for building adapters for List of {@link Station}...
 */
public final class EC_Playlist extends TypedEpoxyController<List<Station>> {
    public Context context;
    public Listener listener;
    public NetworkState networkState;

    /**
     * Class Constructor.
     */
    public EC_Playlist(
            Context context,
            NetworkState networkState,
            Listener listener
    ) {
        // A null context or listener makes checkNotNullParameter throw a NullPointerException
        // naming the parameter.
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
    }

    /**
     * this method check if current status of list not error or success
     * have few extra row
     */
    private boolean hasExtraRow() {
        // True only for a non-null state that is neither SUCCESS nor FAILED.
        if (this.networkState != null
                && !Intrinsics.areEqual(this.networkState, NetworkState.SUCCESS)
                && !Intrinsics.areEqual(this.networkState, NetworkState.FAILED)) {
            return true;
        }
        return false;
    }

    @Override
    public void buildModels(List<Station> data) {
        // A null list builds nothing, not even the loading row.
        if (data != null) {
            LoadingItem loadingItem = new LoadingItem();
            loadingItem.setItemId("IL");

            final int rowNum;
            // The loading row appears only for an empty list whose state is not FAILED, including
            // a null or SUCCESS state; an empty list after FAILED shows nothing.
            if (data.isEmpty() && !Intrinsics.areEqual(this.networkState, NetworkState.FAILED)) {
                rowNum = 1;
            } else {
                rowNum = 0;
            }

            if (rowNum != 0) {
                add(loadingItem);
            } else {
                // Remove the loading row from the controller it was staged to
                loadingItem.addIf(false, this);
            }

            int index = 1;
            for (Station s : data) {

                PlaylistItemModel model = new PlaylistItemModel(context);
                model.callOnMutation();
                model.stationModel = s;
                model.setItemId(s.id);
                // Copied into a final local so the bind callback keeps this row's number rather
                // than the changing index.
                final int row = index;
                model.callOnMutation();
                model.boundListener = new OnModelBoundListener() {
                    @Override
                    public void onModelBound(EpoxyModel m, Object holder, int position) {
                        PlaylistItemModel playlistModel = (PlaylistItemModel) m;
                        PlaylistItemBase.PlaylistItemHolder itemHolder = (PlaylistItemBase.PlaylistItemHolder) holder;
                        itemHolder.getContainer().setOnClickListener(
                                new PlaylistItemClickListener(EC_Playlist.this, position,
                                        playlistModel, itemHolder));
                        View view = itemHolder.getContainer();
                        // The colour is set on every bind because recycled containers keep the
                        // previous row's background: row 1 is odd and gets transparent, and row 2
                        // gets bg_odd.
                        if (isGanjil(row)) {
                            view.setBackgroundColor(context.getResources()
                                    .getColor(R.color.transparent));
                        } else {
                            view.setBackgroundColor(context.getResources()
                                    .getColor(R.color.bg_odd));
                        }
                    }
                };
                add(model);

                // index reaches data.size() only on the last element, so this ends the loop where
                // it would end anyway.
                if (index == data.size()) break;
                index++;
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

    public final Listener getListener() {
        return listener;
    }

    public final NetworkState getNetworkState() {
        return networkState;
    }

    /**
     * True for odd numbers: 3 gives true and 4 gives false. A negative odd number gives -1 from %,
     * which still counts as odd.
     */
    public final boolean isGanjil(int i) {
        return i % 2 != 0;
    }

    public final void setNetworkState(NetworkState networkState) {
        this.networkState = networkState;
    }

    public interface Listener {
        void onItemClick(int position, Station model, PlaylistItemBase.PlaylistItemHolder holder);
    }
}
