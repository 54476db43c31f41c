// Stand-in for the shrunk name of Epoxy's OnModelUnboundListener: a(..) is onModelUnbound(..).
package p.a.a;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface h0<T extends EpoxyModel<?>, V> extends OnModelUnboundListener<T, V> {
    void a(s_2 model, Object holder);

    @Override default void onModelUnbound(T model, V holder) { a((s_2) model, holder); }
}
