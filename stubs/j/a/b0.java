// Stand-in for the shrunk name of kotlinx.coroutines.CoroutineScope, where Java code names it as a type of its own.
package j.a;

import kotlinx.coroutines.CoroutineScope;

public interface b0 extends CoroutineScope {
}
