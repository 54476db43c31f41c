// Stand-in for the shrunk name of Glide's RequestFutureTarget: the stand-in request tells the request's listeners itself, so this target answers "not handled".
package p.d.a.q;

import android.os.Handler;

public class c_2<R> implements p.d.a.q.h.h<R>, d<R> {
    public c_2(Handler mainHandler, int width, int height) { }

    @Override public boolean k(p.d.a.m.m.q_2 exception, Object model, p.d.a.q.h.h<R> target, boolean isFirstResource) { return false; }
    @Override public boolean d(R resource, Object model, p.d.a.q.h.h<R> target, p.d.a.m.a dataSource, boolean isFirstResource) { return false; }
}
