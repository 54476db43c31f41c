// Stand-in for the shrunk name of kotlin.jvm.internal.PropertyReference1Impl, seen as the app's property type u.t.e.
package u.p.c;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

public class j_2 extends PropertyReference1Impl implements u.t.e<Object> {
    public j_2(KDeclarationContainer owner, String name, String signature) { super(owner, name, signature); }

    @Override public Object a(Object... args) { return call(args); }
    @Override public String u() { return getName(); }
}
