// Stand-in for the shrunk name of ExoPlayer's DefaultDataSourceFactory: the stand-in player opens sources itself.
package p.f.b.b.f1;

import android.content.Context;

public class r_2 {
    public r_2(Context context, String userAgent, Object transferListener) { }
}
