// Stand-in for the shrunk name of Play services Tasks' TaskExecutors: a is the main-thread executor.
package p.f.b.c.j;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
