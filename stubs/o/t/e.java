// Stand-in for the shrunk name of androidx.room.EntityInsertionAdapter: d(f, T) = bind, e(T) = insertAndReturnId.
package o.t;

import o.v.a.f.f;

public abstract class e<T> extends n_2 {
    public e(j_2 database) {
        super(database);
    }

    public abstract void d(f statement, T entity);

    public final long e(T entity) {
        f statement = a();
        try {
            d(statement, entity);
            return statement.b();
        } finally {
            c(statement);
        }
    }
}
