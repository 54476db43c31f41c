// Stand-in for the shrunk name of PRDownloader's DefaultExecutorSupplier: a for downloads, b for IMMEDIATE ones.
package p.c.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    public final ExecutorService a = Executors.newFixedThreadPool(3);
    public final ExecutorService b = Executors.newSingleThreadExecutor();
}
