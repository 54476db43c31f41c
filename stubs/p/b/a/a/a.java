// Stand-in for the shrinker's outlined StringBuilder helpers: o = a builder started with a string, j = append two, toString.
package p.b.a.a;

public final class a {
    public static StringBuilder o(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    public static String j(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
