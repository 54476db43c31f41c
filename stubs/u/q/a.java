// Stand-in for the shrunk name of kotlin.properties.ReadOnlyProperty: a(thisRef, property) is getValue.
package u.q;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public interface a<T, V> extends ReadOnlyProperty<T, V> {
    default V a(T thisRef, u.t.e<?> property) { return getValue(thisRef, (KProperty<?>) property); }
}
