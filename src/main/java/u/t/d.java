package u.t;

import kotlin.jvm.functions.Function1;

/**
 * Joins e<R> and Function1<T, R>. get(T) returns the R tied to the given receiver.
 */
public interface d<T, R> extends e<R>, Function1<T, R> {
    a<T, R> b();

    R get(T receiver);

    interface a<T, R> extends u.t.a, Function1 {}
}
