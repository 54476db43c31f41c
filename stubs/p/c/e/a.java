// Stand-in for the shrunk name of PRDownloader's DownloadRequestQueue: the running requests and their sequence.
package p.c.e;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class a {
    private static final a INSTANCE = new a();
    public final Set<p.c.a.e<?>> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final AtomicInteger b = new AtomicInteger();

    public static a a() { return INSTANCE; }
}
