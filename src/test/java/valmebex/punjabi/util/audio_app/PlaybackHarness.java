/*
 * Starts A_Main the way the tests need it: the static state is reset, a 5000 ms duration is
 * registered in ShadowMediaMetadataRetriever for each of the four station URLs, and start()
 * returns only after the media controller is connected and "Lesson 1" is on screen. Later calls
 * use the main and controller fields that start() sets. Waiting works by polling: each round moves
 * the main looper clock forward and then sleeps in real time so work on other threads can post
 * back to the main thread.
 */
package valmebex.punjabi.util.audio_app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import valmebex.punjabi.base.BaseApp;
import valmebex.punjabi.database.SpRoomDB;
import valmebex.punjabi.ui.A_Main;

/** Starts the app as its launcher does and drives it through its views (tests' helper). */
public final class PlaybackHarness {
    public static final int DURATION_MS = 5000;
    public A_Main main;
    public ActivityController<A_Main> controller;

    /** The media of the bundled stations are 5 s long (what the player reads from them). */
    public static String url(int station) {
        // Tests key both the registered durations and the injected retriever errors on these exact
        // strings.
        return "https://example.org/audio/lesson" + station + ".mp3";
    }

    public PlaybackHarness start() {
        SpRoomDB.instance = null;
        A_Main.savedValue = "";
        for (int i = 1; i <= 4; i++) {
            // Retriever metadata values are strings, hence the duration is registered as its
            // decimal text.
            ShadowMediaMetadataRetriever.addMetadata(url(i), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + DURATION_MS);
        }
        controller = Robolectric.buildActivity(A_Main.class).setup();
        main = controller.get();
        waitFor("the session", () -> main.mediaBrowserHelper.mediaController != null);
        waitFor("the list", () -> find(main.bind.container, "Lesson 1") != null);
        return this;
    }

    public BaseApp app() { return (BaseApp) main.getApplication(); }

    public int state() {
        PlaybackStateCompat state = app().getPlaybackState();
        // A missing playback state counts as 0, the value of STATE_NONE.
        return state == null ? 0 : state.getState();
    }

    /** Taps the playlist row that shows [name] and waits until it plays. */
    public void tap(String name) {
        row(name).performClick();
        waitPlaying(name);
        // The prepare that the tap also sends looks for a downloaded copy off the main thread and then
        // plays again; let it land before the clock moves on.
        for (int i = 0; i < 50; i++) {
            // idle(0) runs only tasks already due without moving the clock; 50 rounds with a 20 ms
            // sleep give background work about a second of real time.
            idle(0);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public View row(String name) {
        View view = find(main.bind.container, name);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    public static int icon(ImageView view) {
        // The resource id the drawable was inflated from, which tests compare with R.drawable
        // constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public void waitPlaying(String title) {
        // Both the state and the mini player title must match, so playback of a different station
        // does not count.
        waitFor(title + " playing", () -> state() == PlaybackStateCompat.STATE_PLAYING
                && title.equals(main.bind.tvTitleFloating.getText().toString()));
    }

    public void click(View view) {
        view.performClick();
        idle(0);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void waitFor(String what, BooleanSupplier done) {
        // Up to 500 rounds of 10 ms looper time, that is 5 s of simulated time and about 2.5 s of
        // real sleep, before the test fails.
        for (int i = 0; i < 500; i++) {
            idle(10);
            if (done.getAsBoolean()) return;
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("timed out waiting for " + what);
    }

    public static View find(View root, String text) {
        // Only a shown TextView whose text equals the given one matches; the first match in
        // depth-first child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
