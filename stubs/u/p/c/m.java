// Stand-in for the shrunk name of kotlin.jvm.internal.Reflection: a is getOrCreateKotlinClass, b is property1.
package u.p.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public final class m {
    public static KClass a(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }
    public static KProperty1 b(PropertyReference1 reference) { return Reflection.property1(reference); }
}
