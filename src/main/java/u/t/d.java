package u.t;

import u.p.b.l;

/**
 * Joins e<R> and l<T, R>. get(T) returns the R tied to the given receiver.
 */
public interface d<T, R> extends e<R>, l<T, R> {
    a<T, R> b();

    R get(T receiver);

    interface a<T, R> extends u.t.a, l {}
}
