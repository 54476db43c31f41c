// Stand-in for the shrunk name of Google Mobile Ads' AdRequest; a.a() is Builder.build().
package p.f.b.c.a;

import com.google.android.gms.ads.AdRequest;

public class e extends AdRequest {
    public static class a {
        public e a() { return new e(); }
    }
}
