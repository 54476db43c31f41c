// Stand-in for the shrunk name of Glide's RequestListener (k = onLoadFailed, d = onResourceReady).
package p.d.a.q;

public interface d<R> {
    boolean k(p.d.a.m.m.q_2 exception, Object model, p.d.a.q.h.h<R> target, boolean isFirstResource);
    boolean d(R resource, Object model, p.d.a.q.h.h<R> target, p.d.a.m.a dataSource, boolean isFirstResource);
}
