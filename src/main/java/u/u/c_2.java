/*
 * Returns its one wrapped Iterator on every call, so traversals share position.
 */
package u.u;

import java.util.Iterator;

public final class c_2 implements b {
    public final Iterator a;

    public c_2(Iterator iterator) {
        a = iterator;
    }

    @Override
    public Iterator iterator() {
        return a;
    }
}
