/*
 * Extends a with the same R and adds no members.
 */
package u.t;

public interface e<R> extends a<R> {}
