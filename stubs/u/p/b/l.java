// Stand-in for the shrunk name of kotlin.jvm.functions.Function1: c = invoke.
package u.p.b;

import kotlin.jvm.functions.Function1;

public interface l<P, R> extends Function1<P, R> {
    Object c(Object p);

    @SuppressWarnings("unchecked")
    @Override
    default R invoke(P p) {
        return (R) c(p);
    }
}
