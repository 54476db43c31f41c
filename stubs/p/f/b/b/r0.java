// Stand-in for ExoPlayer's SimpleExoPlayer under its shrunk name: a plain player (renders nothing) with play-when-ready, state, a position running on SystemClock.uptimeMillis up to the duration read through MediaMetadataRetriever, and listeners told on its looper.
package p.f.b.b;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class r0 implements v_2 {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** Renderer: the stand-in has none. */
    public static class Renderer { public int z() { return 0; } }
    /** PlayerMessage. */
    public static class Message { public boolean j; public Object e; public void e(int type) { } public void c() { j = true; } }
    /** ExoPlayerImpl, as far as messages go. */
    public static class Impl { public Message b(Renderer renderer) { return new Message(); } }
    /** AudioListener. */
    public interface AudioListener { void k(p.f.b.b.u0.i attributes); }
    /** AudioFocusManager: focus is always granted. */
    public static class FocusManager { public p.f.b.b.u0.i d; public int f; public int b() { return 1; } }

    public Renderer[] b = new Renderer[0];
    public Impl c = new Impl();
    public Set<AudioListener> g = new HashSet<>();
    public FocusManager m = new FocusManager();
    public p.f.b.b.u0.i w;

    private final Context context;
    private final Handler events;
    private final CopyOnWriteArrayList<a> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int state = 1;
    private long duration = TIME_UNSET;
    private long basePosition;
    private long baseTime;

    public r0(Context context, t_2 renderersFactory, p.f.b.b.d1.d trackSelector, r_2 loadControl, Object drmSessionManager,
              p.f.b.b.f1.p_2 bandwidthMeter, p.f.b.b.t0.a.a_2 analyticsFactory, Looper looper) {
        this.context = context;
        this.events = new Handler(looper);
    }

    public void e() { }

    public void d(boolean playWhenReady, int playerCommand) { setPlayWhenReady(playWhenReady && playerCommand != -1); }

    @Override public void f0(a listener) { listeners.add(listener); }

    /**
     * Opens only the first source and reads its duration on the calling thread, blocking while
     * MediaMetadataRetriever reaches the uri, while ExoPlayer loads media on its own playback
     * thread.
     */
    @Override public void a(p.f.b.b.b1.t_2 mediaSource) {
        basePosition = current();
        baseTime = SystemClock.uptimeMillis();
        duration = TIME_UNSET;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, mediaSource.uri());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) duration = Long.parseLong(ms);
        } catch (RuntimeException error) {
            setState(1);
            events.post(() -> { for (a listener : listeners) listener.onPlayerError(error); });
            return;
        } finally {
            try { retriever.release(); } catch (Exception ignored) { }
        }
        // A media whose length cannot be read (a stream this host cannot fetch) stays buffering.
        setState(duration == TIME_UNSET ? 2 : 3);
    }

    @Override public void X(boolean playWhenReady) { setPlayWhenReady(playWhenReady); }
    @Override public boolean b0() { return playWhenReady; }
    @Override public boolean d0() { return playWhenReady && state == 3; }
    @Override public int m() { return state; }
    @Override public void A0(int windowIndex) { M0(0); }

    @Override public void M0(long positionMs) {
        basePosition = positionMs;
        baseTime = SystemClock.uptimeMillis();
    }

    @Override public long k0() { return current(); }
    @Override public long Y() { return current(); }
    @Override public long W() { return duration; }

    @Override public void stop() {
        basePosition = current();
        baseTime = SystemClock.uptimeMillis();
        setState(1);
    }

    /** Stops and drops the listeners; the player is not used again. */
    @Override public void release() {
        stop();
        listeners.clear();
    }

    private long current() {
        long position = basePosition;
        if (d0()) position += SystemClock.uptimeMillis() - baseTime;
        // The position stops at the duration, but nothing here ever sets the ended state (4),
        // which ExoPlayer enters when playback reaches the end.
        return duration != TIME_UNSET && position > duration ? duration : position;
    }

    private void setPlayWhenReady(boolean value) {
        if (value == playWhenReady) return;
        basePosition = current();
        baseTime = SystemClock.uptimeMillis();
        playWhenReady = value;
        notifyState();
    }

    /**
     * Listeners are told even when the state does not change, such as stop() on an idle player,
     * while ExoPlayer reports only changes.
     */
    private void setState(int value) {
        state = value;
        notifyState();
    }

    private void notifyState() {
        final boolean ready = playWhenReady;
        final int current = state;
        events.post(() -> { for (a listener : listeners) listener.onPlayerStateChanged(ready, current); });
    }
}
