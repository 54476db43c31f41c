// Stand-in for the shrunk name of RxJava's Disposable.
package s.b.j;

import io.reactivex.disposables.Disposable;

public interface b extends Disposable { }
