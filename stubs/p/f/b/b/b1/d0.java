// Stand-in for the shrunk name of ExoPlayer's ProgressiveMediaSource: the media's Uri and its tag.
package p.f.b.b.b1;

import android.net.Uri;

public class d0 {
    public final Uri uri;
    public final Object tag;

    public d0(Uri uri, p.f.b.b.f1.r_2 dataSourceFactory, p.f.b.b.x0.e extractorsFactory,
              p.f.b.b.f1.u_2 loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckInterval, Object tag) {
        this.uri = uri;
        this.tag = tag;
    }
}
