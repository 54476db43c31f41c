/*
 * Logs each byte-count pair it receives through p.c.d.d's a method at debug level, and keeps no
 * state.
 */
package app.media;

import timber.log.Timber;

public final class ProgressLogger implements p.c.d.d {
    @Override // p.c.d.d
    public void a(long bytesDownloaded, long totalBytes) {
        Timber.d("bytesDownloaded : " + bytesDownloaded + " | totalbytes : " + totalBytes, new Object[0]);
    }
}
