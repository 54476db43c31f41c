package app.playlist.items;

import java.util.List;

import app.model.Station;
import p.f.b.c.f.a.ob2;

public final class InterstitialAdLoader extends p.f.b.c.a.c_2 {
    public final PlaylistScreen screen;

    @Override
    public void a() {
        // load the next ad, then continue with the chosen voice
        screen.mInterstitialAd.c(new p.f.b.c.a.e.a().a());
        PlaylistScreen owner = screen;
        List<Station> voiceList = owner.voiceList;
        Station choosedVoice = owner.choosedVoice;
        // Reads voiceList and choosedVoice at call time, so the screen's current values are used.
        ob2.H(owner, voiceList, choosedVoice);
    }

    public InterstitialAdLoader(PlaylistScreen screen) {
        this.screen = screen;
    }
}
