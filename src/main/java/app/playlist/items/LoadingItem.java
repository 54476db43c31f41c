package app.playlist.items;

import p.a.a.f0;
import p.a.a.h0;
import p.a.a.i0;
import p.a.a.j0;
import p.a.a.n_2;
import p.a.a.q_2;
import p.a.a.s_2;
import com.airbnb.epoxy.EpoxyViewHolder;
import p.a.a.w_2;

import valmebex.swedish.R;

public class LoadingItem
        extends LoadingItemBase
        implements w_2 {
    public f0<LoadingItem, LoadingItemBase.LoadingItemHolder> boundListener;
    public h0<LoadingItem, LoadingItemBase.LoadingItemHolder> unboundListener;
    public j0<LoadingItem, LoadingItemBase.LoadingItemHolder> visibilityStateListener;
    public i0<LoadingItem, LoadingItemBase.LoadingItemHolder> visibilityListener;

    /**
     * No bound listener is invoked here even if one is set; only the change check runs.
     */
    public void a(Object holder, int position) {
        r("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        r("The model was changed between being added to the controller and being bound.", position);
    }

    public void c(n_2 controller) {
        // Registers itself first, then calls d(controller) with the same controller.
        controller.addInternal(this);
        d(controller);
    }

    public s_2 j(long id) {
        super.j(id);
        return this;
    }

    public q_2 t() {
        return new LoadingItem.LoadingItemHolder();
    }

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
        // Equal only when the other item's listeners are all null; this item's own listener fields
        // are not compared.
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
    public int h() {
        return R.layout.item_loading_motiv;
    }

    public int hashCode() {
        // Every added term is zero, so two loading items with equal base state always hash alike.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    public void q(q_2 holder) {
    }

    public void q(Object holder) {
    }

    public String toString() {
        // There are no item fields, so the braces stay empty and all detail comes from the base
        // class.
        return "EM_PlaylistLoading_{}" + super.toString();
    }

    public LoadingItem setItemId(CharSequence id) {
        super.k(id);
        return this;
    }

}
