// Stand-in for the shrunk name of kotlinx.coroutines' Dispatchers: b is IO, a() is Main.
package j.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class n0 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
    public static CoroutineDispatcher a() { return Dispatchers.getMain(); }
}
