// Stand-in for the shrunk name of kotlin.jvm.functions.Function2: d = invoke.
package u.p.b;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    Object d(Object p1, Object p2);

    @SuppressWarnings("unchecked")
    @Override
    default R invoke(P1 p1, P2 p2) {
        return (R) d(p1, p2);
    }
}
