// Stand-in for the shrunk name of PRDownloader's DownloadRunnable: a real HTTP GET of the url into dirPath/fileName, with progress, completion and errors posted to the main looper.
package p.c.e;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class d implements Runnable {
    private final p.c.a.e<?> request;
    private final Handler main = new Handler(Looper.getMainLooper());

    public d(p.c.a.e<?> request) { this.request = request; }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            // Each run starts a fresh GET with no Range header, so nothing resumes, while
            // PRDownloader can pause a download and resume it from the bytes already written.
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
            long total = connection.getContentLengthLong();
            File dir = new File(request.dirPath);
            dir.mkdirs();
            long done = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long bytes = done;
                    if (request.D != null) main.post(() -> request.D.a(bytes, total));
                }
            }
            if (request.F != null) main.post(request.F::b);
        } catch (final Exception error) {
            if (request.F != null) main.post(() -> request.F.a(new p.c.c.a(error.toString(), error)));
        } finally {
            if (connection != null) connection.disconnect();
            a.a().a.remove(request);
        }
    }
}
