// Stand-in for the shrunk name of Timber's static facade: hands each call on to timber.log.Timber.
package z.a;

import timber.log.Timber;

public final class a {
    public static final Tree d = new Tree();

    public static void a(Timber.Tree tree) { Timber.plant(tree); }

    public static class b extends Timber.DebugTree { }

    public static final class Tree {
        public void a(String message, Object... args) { Timber.d(message, args); }
        public void b(Object error) {
            if (error instanceof Throwable) Timber.e((Throwable) error); else Timber.e(String.valueOf(error));
        }
        public void e(String message, Object... args) { Timber.i(message, args); }
    }
}
