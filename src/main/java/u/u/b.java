/*
 * Single-method generic interface whose iterator returns an Iterator of T.
 */
package u.u;

import java.util.Iterator;

public interface b<T> {
    Iterator<T> iterator();
}
