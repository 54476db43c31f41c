// Stand-in for the shrunk name of ExoPlayer's Util: the statics MusicService calls.
package p.f.b.b.g1;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

public final class a0 {
    public static final int a_4 = Build.VERSION.SDK_INT;

    public static Looper C() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Leaves out the app and ExoPlayer versions that ExoPlayer's getUserAgent includes.
     */
    public static String K(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
