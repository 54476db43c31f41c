// Stand-in for the shrunk name of Epoxy's GeneratedModel: a(holder, position) is handlePostBind.
package p.a.a;

import com.airbnb.epoxy.GeneratedModel;

public interface w_2<T> extends GeneratedModel<T> {
    void a(Object holder, int position);

    @Override default void handlePostBind(T holder, int position) { a(holder, position); }
}
