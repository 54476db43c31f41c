// Stand-in for the shrunk name of Epoxy's OnModelBoundListener: a(..) is onModelBound(..).
package p.a.a;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface f0<T extends EpoxyModel<?>, V> extends OnModelBoundListener<T, V> {
    void a(s_2 model, Object holder, int position);

    @Override default void onModelBound(T model, V holder, int position) { a((s_2) model, holder, position); }
}
