// Stand-in for the shrunk name of kotlin.coroutines.Continuation, where Java code names it as a type of its own:
// the coroutine bodies (u.n.j.a.h) are of this type and take one as their completion.
package u.n;

public interface d<T> {
}
