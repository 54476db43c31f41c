// Stand-in for the shrunk name of androidx.room.SharedSQLiteStatement, with its fields public as the shrunk callers use them:
// a = in-use flag, b = database, c = the shared statement; b() = createQuery, a() = acquire, c(f) = release.
package o.t;

import java.util.concurrent.atomic.AtomicBoolean;

import o.v.a.f.f;

public abstract class n_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final j_2 b;
    public volatile f c;

    public n_2(j_2 database) {
        this.b = database;
    }

    public abstract String b();

    public f a() {
        b.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = new f(b.compileStatement(b()));
            }
            return c;
        }
        return new f(b.compileStatement(b()));
    }

    public void c(f statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
