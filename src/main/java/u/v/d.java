/*
 * Empty class at the bottom of the b, c_2 chain.
 */
package u.v;

public class d extends c_2 {}
