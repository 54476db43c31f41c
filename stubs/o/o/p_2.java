// Stand-in for the shrunk name of androidx.lifecycle.Observer: a(value) is onChanged(value).
package o.o;

import androidx.lifecycle.Observer;

public interface p_2 extends Observer<Object> {
    void a(Object value);

    @Override default void onChanged(Object value) { a(value); }
}
