// Stand-in for the shrunk name of kotlin.jvm.internal.Lambda: keeps the arity (the function interface is implemented beside it).
package u.p.c;

public abstract class h implements java.io.Serializable {
    private final int arity;

    public h(int arity) { this.arity = arity; }

    public int getArity() { return arity; }
}
