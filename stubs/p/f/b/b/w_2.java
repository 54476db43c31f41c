// Stand-in for a class the shrinker merged from library statics: ExoPlayer's bandwidth-meter singleton and Assertions.
package p.f.b.b;

public final class w_2 {
    public static p.f.b.b.f1.p_2 a_4;

    public static void v(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void f(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }
}
