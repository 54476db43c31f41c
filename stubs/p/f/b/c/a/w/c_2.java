// Stand-in for the shrunk name of Google Mobile Ads' OnInitializationCompleteListener.
package p.f.b.c.a.w;

public interface c_2 {
    void a(b status);
}
