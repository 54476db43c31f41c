// Stand-in for the shrunk name of kotlin.jvm.internal.Intrinsics under the app's own package: each member hands on to it.
package app.util2;

import kotlin.jvm.internal.Intrinsics;

public final class g {
    public static void b(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void f(String name) { Intrinsics.checkNotNullParameter(null, name); }
}
