// Stand-in for the shrunk name of Epoxy's OnModelVisibilityStateChangedListener.
package p.a.a;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface j0<T extends EpoxyModel<V>, V> extends OnModelVisibilityStateChangedListener<T, V> { }
