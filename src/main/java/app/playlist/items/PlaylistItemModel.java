/*
 * Concrete Epoxy model for a station row, built on PlaylistItemBase and inflating item_playlist.
 * It is created with a context and needs its station and edit flag set before binding; Epoxy then
 * creates a holder, runs the pre-bind check, binds, and runs the post-bind hook, which notifies
 * any bound listener before validating. equals and hashCode cover the station and the edit flag,
 * so Epoxy's diff rebinds a row when either changes.
 */
package app.playlist.items;

import android.content.Context;

import app.model.Station;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import valmebex.swedish.R;

public class PlaylistItemModel
        extends PlaylistItemBase
        implements GeneratedModel {
    public OnModelBoundListener<PlaylistItemModel, PlaylistItemHolder> boundListener;
    public OnModelUnboundListener<PlaylistItemModel, PlaylistItemHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<PlaylistItemModel, PlaylistItemHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<PlaylistItemModel, PlaylistItemHolder> visibilityListener;

    public void handlePostBind(Object holder, int position) {
        PlaylistItemHolder holder1 = (PlaylistItemHolder) holder;
        // The listener runs before the check, so a model change made inside the listener is also
        // reported as a change during bind.
        OnModelBoundListener<PlaylistItemModel, PlaylistItemHolder> listener = boundListener;
        if (listener != null)
            listener.onModelBound(this, holder1, position);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        PlaylistItemHolder holder1 = (PlaylistItemHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PlaylistItemModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        other = (PlaylistItemModel) other;
        // Bound and unbound listeners are compared only by presence; for the visibility listeners
        // only the other model is checked for null.
        if ((this.boundListener == null) != (((PlaylistItemModel) other).boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (((PlaylistItemModel) other).unboundListener == null)) {
            return false;
        }
        if (1 != (((PlaylistItemModel) other).visibilityStateListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (((PlaylistItemModel) other).visibilityListener == null ? 1 : 0)) {
            return false;
        }
        // Station equality and the edit flag decide whether Epoxy treats the row as changed and
        // rebinds it.
        Station station = this.stationModel;
        if (station != null) {
            if (!station.equals(((PlaylistItemModel) other).stationModel)) {
                return false;
            }
        } else if (((PlaylistItemModel) other).stationModel != null) {
            return false;
        }
        return this.editMode == ((PlaylistItemModel) other).editMode;
    }

    public int hashCode() {
        // Trace with base hash 1, no listeners, no station and editMode true: i = 31^5 = 28629151,
        // k = 28629151 * 31 = 887503681, and the result is 887503682; each listener adds only 0 or
        // 1, matching the presence test in equals.
        int i = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + 0) * 31 + 0) * 31;
        Station station = this.stationModel;
        int j = 0;
        int k;
        if (station != null) {
            k = station.hashCode();
        } else {
            k = 0;
        }
        k = (i + k) * 31;
        i = j;
        if (this.editMode) {
            i = 1;
        }
        return k + i;
    }

    /**
     * Returns this type so chained builder calls keep the subclass.
     */
    public PlaylistItemModel id(long id) {
        super.id(id);
        return this;
    }

    public PlaylistItemHolder createNewHolder(ViewParent parent) {
        // A new, unbound holder for each view Epoxy creates.
        PlaylistItemModel.PlaylistItemHolder holder = new PlaylistItemModel.PlaylistItemHolder();
        return holder;
    }

    // onMutation is protected in EpoxyModel: the controllers, in other packages, call it through here.
    public void callOnMutation() {
        onMutation();
    }

    public String toString() {
        // Lists the station and edit flag first, then the base model's fields.
        StringBuilder builder = new StringBuilder();
        builder.append("EM_Playlist_{");
        builder.append("stationModel");
        builder.append('=');
        builder.append(this.stationModel);
        builder.append(", ");
        builder.append("editMode");
        builder.append('=');
        builder.append(this.editMode);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * unbind and the bridge q below do the same thing: notify the unbound listener, if one is set.
     */
    public void unbind(PlaylistItemHolder holder) {
        PlaylistItemModel.PlaylistItemHolder holder1 = (PlaylistItemModel.PlaylistItemHolder) holder;
        OnModelUnboundListener<PlaylistItemModel, PlaylistItemHolder> listener = this.unboundListener;
        if (listener != null)
            listener.onModelUnbound(this, holder1);
    }

    // unbind for an untyped holder; Java cannot declare it as unbind beside unbind(holder), so it keeps the name q.
    public void q(Object holder) {
        PlaylistItemModel.PlaylistItemHolder holder1 = (PlaylistItemModel.PlaylistItemHolder) holder;
        OnModelUnboundListener<PlaylistItemModel, PlaylistItemHolder> listener = this.unboundListener;
        if (listener != null)
            listener.onModelUnbound(this, holder1);
    }

    /**
     * The context is kept by the base class for image loading and colour lookups during bind.
     */
    public PlaylistItemModel(Context context) {
        super(context);
    }

    /**
     * Epoxy derives the numeric id from this text, so the same text always yields the same id.
     */
    public PlaylistItemModel setItemId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_playlist;
    }
}
