/*
 * Generic interface extending c_2; T appears in no member.
 */
package u.t;

public interface b<T> extends c_2 {}
