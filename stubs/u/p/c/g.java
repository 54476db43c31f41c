// Stand-in for the shrunk name of kotlin.jvm.internal.Intrinsics: each member hands on to the real one.
package u.p.c;

import kotlin.jvm.internal.Intrinsics;

public final class g {
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void b(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e() { Intrinsics.throwNpe(); }
    public static void f(String name) { Intrinsics.checkNotNullParameter(null, name); }
    public static void g(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
