// Stand-in for the shrunk name of PRDownloader's OnProgressListener.
package p.c.d;

public interface d {
    void a(long bytesDownloaded, long totalBytes);
}
