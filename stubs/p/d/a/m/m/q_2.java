// Stand-in for the shrunk name of Glide's GlideException: wraps the real one.
package p.d.a.m.m;

public class q_2 extends Exception {
    public q_2(Throwable cause) { super(cause == null ? "load failed" : cause.getMessage(), cause); }
}
