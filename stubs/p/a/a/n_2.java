// Stand-in for the shrunk name of Epoxy's EpoxyController: addInternal (package-private in Epoxy) hands on to add.
package p.a.a;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public abstract class n_2 extends EpoxyController {
    public void addInternal(EpoxyModel<?> model) { add(model); }
}
