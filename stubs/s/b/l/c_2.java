// Stand-in for the shrunk name of RxJava's Function: f(value) is apply(value).
package s.b.l;

import io.reactivex.functions.Function;

public interface c_2<T, R> extends Function<T, R> {
    Object f(Object value);

    @SuppressWarnings("unchecked")
    @Override default R apply(T value) { return (R) f(value); }
}
