package app.media;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad listener that loads a fresh interstitial request whenever callback a fires.
 */
public final class InterstitialAdListener extends p.f.b.c.a.c_2 {
    public final PlayerFragment fragment;

    public InterstitialAdListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // p.f.b.c.a.c_2
    public void a() {
        p.f.b.c.a.j_2 interstitialAd = this.fragment.mInterstitialAd;
        if (interstitialAd != null) {
            // Throws if the fragment's interstitial was never assigned.
            interstitialAd.c(new p.f.b.c.a.e.a().a());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }
}
