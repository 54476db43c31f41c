/*
 * Empty base class; c_2 extends it and d extends c_2.
 */
package u.v;

public class b {}
