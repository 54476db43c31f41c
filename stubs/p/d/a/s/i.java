// Stand-in for the shrunk name of Glide's Util: j() is isOnBackgroundThread.
package p.d.a.s;

import android.os.Looper;

public final class i {
    public static boolean j() { return Looper.myLooper() != Looper.getMainLooper(); }
}
