// Stand-in for the shrunk name of kotlin.Unit: a = Unit.INSTANCE.
package u;

import kotlin.Unit;

public final class k {
    public static final Unit a = Unit.INSTANCE;
}
