/*
 * Empty class between b and d in the hierarchy.
 */
package u.v;

public class c_2 extends b {}
