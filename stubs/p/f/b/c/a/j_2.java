// Stand-in for the shrunk name of Google Mobile Ads' InterstitialAd: c(request) is loadAd.
package p.f.b.c.a;

import com.google.android.gms.ads.AdRequest;

public abstract class j_2 {
    public abstract void loadAd(AdRequest request);
    public void c(AdRequest request) { loadAd(request); }
}
