// Stand-in for the shrunk name of Epoxy's EpoxyModel (the app's models that use it all hold a view holder):
// j/k are id(..), d is addWithDebugValidation, n is onMutation, r is validateStateHasNotChangedSinceAdded.
package p.a.a;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class s_2<H extends EpoxyHolder> extends EpoxyModelWithHolder<H> {
    public s_2 j(long id) { id(id); return this; }
    public s_2 k(CharSequence id) { id(id); return this; }
    public void d(EpoxyController controller) { addWithDebugValidation(controller); }
    public void n() { onMutation(); }
    protected void r(String message, int position) { validateStateHasNotChangedSinceAdded(message, position); }
}
