// Stand-in for the shrunk name of ExoPlayer's Player interface (ExoPlayer is not served): the calls MusicService makes.
package p.f.b.b;

public interface v_2 {
    /** Player.EventListener. */
    interface a {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) { }
        default void onPlayerError(Exception error) { }
    }

    void f0(a listener);
    void a(p.f.b.b.b1.t_2 mediaSource);
    void X(boolean playWhenReady);
    boolean b0();
    boolean d0();
    int m();
    void A0(int windowIndex);
    void M0(long positionMs);
    long k0();
    long Y();
    long W();
    void stop();
    void release();
}
