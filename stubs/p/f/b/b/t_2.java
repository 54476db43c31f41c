// Stand-in for the shrunk name of ExoPlayer's DefaultRenderersFactory: the stand-in player has no renderers.
package p.f.b.b;

import android.content.Context;

public class t_2 {
    public t_2(Context context) { }
}
