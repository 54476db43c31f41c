// Stand-in for the shrunk name of ExoPlayer's DefaultBandwidthMeter (and its Builder, a): measures nothing.
package p.f.b.b.f1;

import android.content.Context;

public class p_2 {
    public p_2(Context context, Object initialBitrateEstimates, int slidingWindowMaxWeight, Object clock, boolean resetOnNetworkTypeChange) { }

    public static class a {
        public Context a;
        public Object b;
        public int c = 2000;
        public Object d;
        public boolean e_3;

        public a(Context context) { this.a = context == null ? null : context.getApplicationContext(); }
    }
}
