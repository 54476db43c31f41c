/*
 * Drives the playback service and the mini player through PlaybackHarness: each test gets a fresh
 * harness, taps list rows or player buttons, and then checks the playback state held by BaseApp,
 * the mini player's views, broadcasts recorded by the application shadow and notifications posted
 * to NotificationManager. Time moves only through the harness's idle and waitFor, so durations
 * such as the 5000 ms media length are passed on the looper clock.
 */
package valmebex.punjabi.util.audio_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valmebex.punjabi.util.audio_app.PlaybackHarness.icon;
import static valmebex.punjabi.util.audio_app.PlaybackHarness.idle;
import static valmebex.punjabi.util.audio_app.PlaybackHarness.waitFor;

import android.app.Notification;
import android.app.NotificationManager;
import android.media.MediaMetadataRetriever;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import valmebex.swedish.R;

/** Jobs 3 and 4: the playback service and the mini player, from a tap on the list. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private final PlaybackHarness h = new PlaybackHarness();

    private List<Notification> notifications() {
        // Every notification the shadow manager holds at the moment of the call.
        return shadowOf(h.main.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private long broadcasts(int action) {
        String name = h.main.getString(action);
        // Broadcasts are recorded cumulatively, so callers take a difference between two counts.
        return shadowOf(h.app()).getBroadcastIntents().stream().filter(intent -> name.equals(intent.getAction())).count();
    }

    @Test
    public void tapOnStationPlaysItWithMiniPlayerAndNotification() {
        h.start().tap("Lesson 2");
        assertEquals(View.VISIBLE, h.main.bind.containerPlayer.getVisibility());
        assertEquals("Numbers", h.main.bind.tvNicknameFloating.getText().toString());
        assertEquals(R.drawable.ic_pause_24px, icon(h.main.bind.ivPlayPauseFloating));
        assertTrue(broadcasts(R.string.broadcast_update_ui) > 0);
        int before = h.main.bind.seekbarFloating.getProgress();
        long updates = broadcasts(R.string.broadcast_seekbar_update);
        idle(1000);
        // One second on the clock must move the seekbar forward by at least 800 ms of media.
        assertTrue(h.main.bind.seekbarFloating.getProgress() >= before + 800);
        // With one update every 100 ms, one second gives about 10 broadcasts; a second running
        // loop would give about twice that.
        assertTrue("one progress loop, a broadcast each 100 ms", broadcasts(R.string.broadcast_seekbar_update) - updates <= 10);
        assertEquals(PlaybackHarness.DURATION_MS, h.main.bind.seekbarFloating.getMax());
        waitFor("the media notification", () -> notifications().size() == 1);
        Notification notification = notifications().get(0);
        assertEquals("Lesson 2", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification is expected to carry four actions, the second being Pause while
        // playing.
        assertEquals(4, notification.actions.length);
        assertEquals("Pause", notification.actions[1].title.toString());
    }

    @Test
    public void rotatingWhilePlayingKeepsTheActivityThePlaybackAndTheMiniPlayer() {
        h.start().tap("Lesson 3");
        RuntimeEnvironment.setQualifiers("+land");
        h.controller.configurationChange();
        // The same activity object after the configuration change means it was not recreated.
        assertSame(h.main, h.controller.get());
        idle(1000);
        h.waitPlaying("Lesson 3");
        assertEquals(View.VISIBLE, h.main.bind.containerPlayer.getVisibility());
    }

    @Test
    public void playPauseOnTheMiniPlayerPausesAndResumes() {
        h.start().tap("Lesson 1");
        h.click(h.main.bind.ivPlayPauseFloating);
        waitFor("paused", () -> h.state() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(R.drawable.ic_play_arrow_24px, icon(h.main.bind.ivPlayPauseFloating));
        int paused = h.main.bind.seekbarFloating.getProgress();
        idle(1000);
        // While paused, a second of clock time must leave the seekbar where it was.
        assertEquals(paused, h.main.bind.seekbarFloating.getProgress());
        h.click(h.main.bind.ivPlayPauseFloating);
        h.waitPlaying("Lesson 1");
        assertEquals(R.drawable.ic_pause_24px, icon(h.main.bind.ivPlayPauseFloating));
    }

    @Test
    public void closeHidesTheMiniPlayerAndStopsThePlayer() {
        h.start().tap("Lesson 1");
        h.click(h.main.bind.ivCloseMiniPlayer);
        assertEquals(View.GONE, h.main.bind.containerPlayer.getVisibility());
        waitFor("stopped", () -> h.state() == PlaybackStateCompat.STATE_STOPPED);
        assertFalse(h.main.getSharedPreferences("tbPrefs", 0).getBoolean("IS_PLAYING", true));
        assertEquals(R.drawable.ic_play_arrow_24px, icon(h.main.bind.ivPlayPauseFloating));
    }

    @Test
    public void downloadedCopyIsPlayedFromItsFile() throws IOException {
        h.start();
        // The duration of this file comes from the metadata registered for its path, as for the
        // station URLs.
        File file = new File(h.main.getFilesDir(), "SpeakPunjabi/Lesson 3.mp3");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // Inserts a download row directly through SQL whose localUri points at the file, so the
        // tap below can find a downloaded copy.
        h.app().getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO download (id, name, streamURL, imageURL, `desc`, longDesc, localUri) VALUES (?,?,?,?,?,?,?)",
                new Object[] {"3", "Lesson 3", PlaybackHarness.url(3), "", "At the cafe", "", file.getPath()});
        h.tap("Lesson 3");
        waitFor("the file playing", () -> file.getPath().equals(
                h.app().getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)));
        h.waitPlaying("Lesson 3");
    }

    @Test
    public void anEngineErrorShowsTheErrorToast() {
        h.start();
        // Makes the retriever throw for station 4's URL, so tapping that row leads to the error
        // toast.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(PlaybackHarness.url(4)), new IllegalArgumentException("unreadable"));
        h.row("Lesson 4").performClick();
        waitFor("the error toast", () -> "Sorry, something error to play audio".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void repeatModesAtTheEndOfTheMedia() { // REPEAT_ALL from the last station wraps to the first
        h.start().tap("Lesson 4");
        idle(PlaybackHarness.DURATION_MS + 300);
        // With no repeat mode stored, the end of the media must leave playback paused at position
        // 0.
        waitFor("NO_REPEAT stops at the start", () -> h.state() == PlaybackStateCompat.STATE_PAUSED
                && h.app().getPlaybackState().getPosition() == 0);

        h.main.getSharedPreferences("tbPrefs", 0).edit().putString("REPEAT_MODE", "REPEAT_ONE").commit();
        h.click(h.main.bind.ivPlayPauseFloating);
        h.waitPlaying("Lesson 4");
        idle(PlaybackHarness.DURATION_MS + 300);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, h.state());
        assertEquals("Lesson 4", h.main.bind.tvTitleFloating.getText().toString());
        // Under REPEAT_ONE the same station restarts, so after a full length plus 300 ms the
        // position is back under one second.
        assertTrue(h.main.bind.seekbarFloating.getProgress() < 1000);

        h.main.getSharedPreferences("tbPrefs", 0).edit().putString("REPEAT_MODE", "REPEAT_ALL").commit();
        // Under REPEAT_ALL the end of the last station wraps to the first one.
        idle(PlaybackHarness.DURATION_MS);
        h.waitPlaying("Lesson 1");
    }

    @Test
    public void removingThePlayingLastItemMakesTheNewLastOneCurrent() {
        h.start().tap("Lesson 4");
        // Removes the currently playing item, the last of the queue; the following prepare is
        // expected to make the new last item, Lesson 3, play.
        h.main.mediaBrowserHelper.mediaController.removeQueueItem(h.app().getMetadata().getDescription());
        idle(0);
        h.main.mediaBrowserHelper.getTransportControls2().prepare();
        h.waitPlaying("Lesson 3");
    }

    @Test
    public void playAndPrepareWithAnEmptyQueueDoNothing() {
        h.start();
        h.click(h.main.bind.ivPlayPauseFloating);
        h.main.mediaBrowserHelper.getTransportControls2().prepare();
        idle(500);
        // With nothing queued, play and prepare must leave the state at 0 and post no
        // notification; skipToNext is checked the same way below.
        assertEquals(0, h.state());
        assertTrue(notifications().isEmpty());
        h.main.mediaBrowserHelper.getTransportControls2().skipToNext();
        idle(500);
        assertTrue(notifications().isEmpty());
    }
}
