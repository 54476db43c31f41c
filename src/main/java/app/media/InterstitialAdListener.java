/*
 * Listener for a PlayerFragment's interstitial ad. It reads the fragment's mInterstitialAd field
 * at close time rather than holding a reference to the ad itself.
 */
package app.media;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ad listener that loads a fresh interstitial request whenever the ad is closed.
 */
public final class InterstitialAdListener extends AdListener {
    public final PlayerFragment fragment;

    public InterstitialAdListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public void onAdClosed() {
        InterstitialAd interstitialAd = this.fragment.mInterstitialAd;
        // If mInterstitialAd was never assigned, closing an ad throws
        // UninitializedPropertyAccessException naming that field, so the fragment must set it
        // first.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }
}
