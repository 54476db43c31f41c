// Stand-in for the shrunk name of RxJava's CompositeDisposable (final, so it is held, not extended): b() is clear().
package s.b.j;

import io.reactivex.disposables.CompositeDisposable;

public class a {
    public final CompositeDisposable d = new CompositeDisposable();

    public void b() { d.clear(); }
}
