// Stand-in for the shrunk name of ExoPlayer's ConcatenatingMediaSource: the stand-in player plays its first source.
package p.f.b.b.b1;

import android.net.Uri;

public class t_2 {
    public final d0[] sources;

    public t_2(boolean isAtomic, d0... sources) {
        this.sources = sources;
    }

    public Uri uri() { return sources[0].uri; }
}
