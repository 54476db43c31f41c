// Stand-in for the shrunk name of PRDownloader's OnDownloadListener (a = onError, b = onDownloadComplete).
package p.c.d;

public interface c_2 {
    void a(p.c.c.a error);
    void b();
}
