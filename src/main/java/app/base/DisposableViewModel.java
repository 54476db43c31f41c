package app.base;

import o.o.u_2;

/**
 * Subclasses share this one disposables container, and a() passes everything in it to b() at once.
 */
public class DisposableViewModel extends u_2 {
    public s.b.j.a disposables = new s.b.j.a();

    @Override
    public void a() {
        disposables.b();
    }
}
