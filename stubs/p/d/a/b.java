// Stand-in for the shrunk name of Glide's static entry: d(context) hands on to the real Glide.with(context).
package p.d.a;

import android.content.Context;

public final class b {
    public static i d(Context context) { return new i(context); }
}
