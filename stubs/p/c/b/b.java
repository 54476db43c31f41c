// Stand-in for the shrunk name of PRDownloader's Core: a() gives the process-wide instance, a its executor supplier.
package p.c.b;

public final class b {
    private static final b INSTANCE = new b();
    public final Object a = new c_2();

    public static b a() { return INSTANCE; }
}
