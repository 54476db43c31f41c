// Stand-in for the shrunk name of Epoxy's OnModelVisibilityChangedListener.
package p.a.a;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public interface i0<T extends EpoxyModel<V>, V> extends OnModelVisibilityChangedListener<T, V> { }
