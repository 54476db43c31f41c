/*
 * Declares a varargs method a returning R and a method u returning String.
 */
package u.t;

public interface a<R> {
    R a(Object... args);

    String u();
}
