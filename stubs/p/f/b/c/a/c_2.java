// Stand-in for the shrunk name of Google Mobile Ads' AdListener: a() is onAdClosed.
package p.f.b.c.a;

import com.google.android.gms.ads.AdListener;

public abstract class c_2 extends AdListener {
    public void a() { }
    @Override public void onAdClosed() { a(); }
}
