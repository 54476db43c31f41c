// Stand-in for the shrunk status-bar helper library: colouring the status bar is left to the host, so both calls do nothing.
package p.g.a;

import android.app.Activity;
import android.view.View;

public final class b {
    public static void b(Activity activity) { }
    public static void c(Activity activity, View needOffsetView) { }
}
