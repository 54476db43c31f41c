/*
 * Empty interface with no members, extended by b here.
 */
package u.t;

public interface c_2 {}
