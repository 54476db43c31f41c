// Stand-in for the shrunk name of RxJava's Consumer: a(value) is accept(value).
package s.b.l;

import io.reactivex.functions.Consumer;

public interface b extends Consumer<Object> {
    void a(Object value);

    @Override default void accept(Object value) { a(value); }
}
