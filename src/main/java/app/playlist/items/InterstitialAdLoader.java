/*
 * Runs when an interstitial ad is closed: it starts loading a fresh ad on the same fragment's
 * interstitial, then plays the fragment's selected voice from its voice list.
 */
package app.playlist.items;

import java.util.List;

import app.model.Station;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class InterstitialAdLoader extends AdListener {
    /**
     * Fragment whose interstitial, voice list and current selection are read on each close.
     */
    public final PlaylistFragment screen;

    @Override
    public void onAdClosed() {
        // load the next ad, then continue with the chosen voice
        screen.interstitialAd.loadAd(new AdRequest.Builder().build());
        PlaylistFragment owner = screen;
        List<Station> voiceList = owner.voiceList;
        Station choosedVoice = owner.selectedVoice;
        PlayVoiceKt.playVoice(owner, voiceList, choosedVoice);
    }

    public InterstitialAdLoader(PlaylistFragment screen) {
        this.screen = screen;
    }
}
