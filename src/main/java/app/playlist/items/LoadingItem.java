/*
 * Epoxy model for a loading row that inflates item_loading_motiv and, through its base class,
 * spans the full grid width with a holder that binds no views. Its bind hooks only run Epoxy's
 * state validation, and both unbind variants do nothing.
 */
package app.playlist.items;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import valmebex.swedish.R;

public class LoadingItem
        extends LoadingItemBase
        implements GeneratedModel {
    public OnModelBoundListener<LoadingItem, LoadingItemBase.LoadingItemHolder> boundListener;
    public OnModelUnboundListener<LoadingItem, LoadingItemBase.LoadingItemHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<LoadingItem, LoadingItemBase.LoadingItemHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<LoadingItem, LoadingItemBase.LoadingItemHolder> visibilityListener;

    /**
     * Together with handlePreBind this brackets the bind: pre-bind catches changes made after the
     * model was added to the controller, and post-bind catches changes made while binding.
     */
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void addTo(EpoxyController controller) {
        // Registers itself first, then calls addWithDebugValidation(controller) with the same controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Returns this so id calls can be chained with the other builder calls.
     */
    public LoadingItem id(long id) {
        super.id(id);
        return this;
    }

    public LoadingItemBase.LoadingItemHolder createNewHolder(ViewParent parent) {
        return new LoadingItem.LoadingItemHolder();
    }

    /**
     * Equal only when the base models are equal and the other item has none of the four listeners
     * set; this item's own listeners are not consulted.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LoadingItem)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        other = (LoadingItem) other;
        if (1 != (((LoadingItem) other).boundListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (((LoadingItem) other).unboundListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (((LoadingItem) other).visibilityStateListener == null ? 1 : 0)) {
            return false;
        }
        return 1 == (((LoadingItem) other).visibilityListener == null ? 1 : 0);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_loading_motiv;
    }

    /**
     * Each listener slot contributes 0, so the result is the base hash times 31 to the fourth
     * power, 923521, with int overflow wrapping; for a base hash of 1 it is 923521.
     */
    public int hashCode() {
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    public void unbind(LoadingItemBase.LoadingItemHolder holder) {
    }

    // unbind for an untyped holder; Java cannot declare it as unbind beside unbind(holder), so it keeps the name q.
    public void q(Object holder) {
    }

    public String toString() {
        return "EM_PlaylistLoading_{}" + super.toString();
    }

    /**
     * Epoxy derives the numeric model id from this text, so equal strings give equal ids.
     */
    public LoadingItem setItemId(CharSequence id) {
        super.id(id);
        return this;
    }

}
