// Stand-in for the shrunk name of kotlin.jvm.internal.DefaultConstructorMarker.
package u.p.c;

public final class e {
    private e() {
    }
}
