// Stand-in for the shrunk name of androidx.room.RoomDatabase (and its Builder): hands each call on to the real Room.
package o.t;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class j_2 extends RoomDatabase {
    public void b() { assertNotSuspendingTransaction(); }

    public void c() { beginTransaction(); }

    public void i() { setTransactionSuccessful(); }

    public void e() { endTransaction(); }

    /** RoomDatabase.Builder: h = requireMigration, i = allowDestructiveMigrationOnDowngrade, a() = build(). */
    public static final class a<T extends RoomDatabase> {
        public boolean h = true;
        public boolean i = false;
        private final RoomDatabase.Builder<T> builder;

        public a(Context context, Class<T> databaseClass, String name) {
            builder = Room.databaseBuilder(context, databaseClass, name);
        }

        public T a() {
            if (!h) {
                builder.fallbackToDestructiveMigration();
            } else if (i) {
                builder.fallbackToDestructiveMigrationOnDowngrade();
            }
            return builder.build();
        }
    }
}
