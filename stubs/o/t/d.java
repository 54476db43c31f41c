// Stand-in for the shrunk name of androidx.room.EntityDeletionOrUpdateAdapter: d(f, T) = bind, e(Iterable) = handleMultiple.
package o.t;

import o.v.a.f.f;

public abstract class d<T> extends n_2 {
    public d(j_2 database) {
        super(database);
    }

    public abstract void d(f statement, T entity);

    public final int e(Iterable<? extends T> entities) {
        f statement = a();
        try {
            int total = 0;
            for (T entity : entities) {
                d(statement, entity);
                total += statement.a();
            }
            return total;
        } finally {
            c(statement);
        }
    }
}
