/*
 * Turns a list of Track notifications into one NotifModel row each, carrying the current edit mode
 * and an id mixed from the track's index. When a row is bound, its holder is added to
 * visibleHolders. Its container also gets click and long-click listeners built from this
 * controller, the position, the model and the holder. The unbind callback removes the holder
 * again. editMode and networkState are read only while models are built, so changes show after the
 * next build.
 */
package valmebex.punjabi.ui.notif;

import android.content.Context;

import app.model.Track;
import app.ui.NetworkState;
import app.notif.NotifClickListener;
import app.notif.NotifLongClickListener;
import app.notif.NotifModel;
import app.notif.NotifModelBase;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy Controller for building adapters for List of {@link Track}...
 */
public final class EC_Notif extends TypedEpoxyController<List<Track>> {
    public Context context;
    public Listener listener;
    public final List<NotifModelBase.ViewHolder> visibleHolders;
    public NetworkState networkState;
    public boolean editMode;

    /**
     * Class Constructor.
     */
    public EC_Notif(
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
        // True only for a non-null state that is neither SUCCESS nor FAILED.
        if (this.networkState != null
                && !Intrinsics.areEqual(this.networkState, NetworkState.SUCCESS)
                && !Intrinsics.areEqual(this.networkState, NetworkState.FAILED)) {
            return true;
        }
        return false;
    }

    @Override
    public void buildModels(List<Track> data) {

        // A null list builds no rows.
        if (data != null) {
            for (Track s : data) {
                NotifModel model = new NotifModel(context);
                // callOnMutation comes before each field change because Epoxy rejects changes to a
                // model already added, and the model is added only at the end.
                model.callOnMutation();
                model.notificationModel = s;
                model.callOnMutation();
                model.editMode = editMode;

                // Hash the notification index into a 64-bit model id
                Number[] ids = new Number[1];
                ids[0] = s.index;
                long id = 0L;
                // The array has one element, so the loop runs once and the id is the mixed hash of
                // the index. For an index whose hashCode is 1: 1 ^ (1 << 21) gives 2097153.
                // Shifting that right by 35 gives 0, so it stays 2097153. Then 2097153 ^ (2097153
                // << 4) gives 35651601, and 0 * 31 + 35651601 makes the id 35651601. A null index
                // gives id 0, and two tracks with the same index get the same id.
                for (int i = 0; i < ids.length; i++) {
                    Number number = ids[i];
                    long hash;
                    if (number == null) {
                        hash = 0L;
                    } else {
                        hash = number.hashCode();
                    }
                    hash ^= hash << 21;
                    hash ^= hash >>> 35;
                    hash ^= hash << 4;
                    id = id * 31L + hash;
                }
                model.id(id);

                model.callOnMutation();
                model.boundListener = new OnModelBoundListener<NotifModel, NotifModelBase.ViewHolder>() {
                    @Override
                    public void onModelBound(NotifModel snifModel, NotifModelBase.ViewHolder p, int pos) {
                        NotifModel notifModel = (NotifModel) snifModel;
                        NotifModelBase.ViewHolder holder = (NotifModelBase.ViewHolder) p;

                        // Both listeners capture the position passed at bind time.
                        visibleHolders.add(holder);
                        holder.getContainer().setOnClickListener(
                                new NotifClickListener(EC_Notif.this, pos, notifModel, holder));
                        holder.getContainer().setOnLongClickListener(
                                new NotifLongClickListener(EC_Notif.this, pos, notifModel, holder));
                    }
                };
                model.callOnMutation();
                // This unbind callback removes the holder so visibleHolders lists only bound
                // holders.
                model.visibilityChangedListener = new OnModelUnboundListener<NotifModel, NotifModelBase.ViewHolder>() {
                    @Override
                    public void onModelUnbound(NotifModel model, NotifModelBase.ViewHolder holder) {
                        NotifModel notifModel = (NotifModel) model;
                        NotifModelBase.ViewHolder visibleHolder = (NotifModelBase.ViewHolder) holder;
                        visibleHolders.remove(visibleHolder);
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

    public final List<NotifModelBase.ViewHolder> getVisibleHolders() {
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
        void onItemClick(int index, Track model, NotifModelBase.ViewHolder holder);

        void onItemLongClick(int index, Track model, NotifModelBase.ViewHolder holder);
    }
}
