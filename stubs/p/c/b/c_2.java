// Stand-in for the shrunk name of PRDownloader's DefaultExecutorSupplier: a for downloads, b for IMMEDIATE ones.
package p.c.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    public final ExecutorService a = Executors.newFixedThreadPool(3, c_2::daemon);
    public final ExecutorService b = Executors.newSingleThreadExecutor(c_2::daemon);

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    }
}
