/*
 * Robolectric tests of the player screen, driven through PlaybackHarness. open starts the app at
 * most once per test, taps a station in the list and then the mini player, and waits until the
 * player's toolbar shows that station. The tests check the buttons against the playback service
 * state, the seek-bar broadcast, the voice info screen, sharing behind the storage permission,
 * bookmarking and download. Database effects are checked with raw SQL row counts, and the download
 * test serves the station list and an audio file from a local HttpServer.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valmebex.punjabi.util.audio_app.PlaybackHarness.icon;
import static valmebex.punjabi.util.audio_app.PlaybackHarness.idle;
import static valmebex.punjabi.util.audio_app.PlaybackHarness.waitFor;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import app.browse.VoiceInfoFragment;
import app.start.AppStart;
import app.ui.binding.PlayerScreenBinding;
import valmebex.punjabi.util.audio_app.PlaybackHarness;
import valmebex.swedish.R;

/** The player screen, opened from the mini player after a tap on the list. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    /**
     * JUnit creates a new test object for each test, so every test gets its own harness, whose
     * main stays null until start.
     */
    private final PlaybackHarness h = new PlaybackHarness();
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("stations.api.url");
        if (server != null) server.stop(0);
    }

    private PlayerFragment open(String station) {
        if (h.main == null) h.start();
        h.tap(station);
        h.click(h.main.bind.containerPlayer);
        // The fragment is fetched right after the click. waitFor then polls until the toolbar
        // title equals the station, because the title can show other text first.
        PlayerFragment player = (PlayerFragment) h.main.getSupportFragmentManager().findFragmentByTag("TAG_VOICEPLAYER");
        waitFor("the player screen", () -> station.contentEquals(player.bind.tvToolbarTitle.getText()));
        return player;
    }

    private int rows(String sql) {
        // Counts the rows returned by any SQL on the app's open database, bypassing the DAOs. The
        // cursor closes at the end of the try.
        try (Cursor cursor = h.app().getDatabase().getOpenHelper().getReadableDatabase().query(sql)) {
            return cursor.getCount();
        }
    }

    @Test
    public void showsTheStationAndBackClosesIt() {
        // Lesson 2 opens showing its description, Numbers, and the pause icon because it is
        // already playing. Back pops the player fragment.
        PlayerFragment player = open("Lesson 2");
        PlayerScreenBinding bind = player.bind;
        assertEquals("Lesson 2", bind.tvBodyTitle.getText().toString());
        assertEquals("Numbers", bind.tvDescription.getText().toString());
        assertEquals(R.drawable.ic_pause_24px, icon(bind.btnPlayPause));
        h.click(bind.btnBack);
        assertNull(h.main.getSupportFragmentManager().findFragmentByTag("TAG_VOICEPLAYER"));
    }

    @Test
    public void playPauseAndStopActOnTheService() {
        PlayerScreenBinding bind = open("Lesson 1").bind;
        // Play/pause switches the service between paused and playing. Stop, after a second of
        // playback, leaves the state PAUSED at position 0, the bar at 0, and the timer equal to
        // the time limit.
        h.click(bind.btnPlayPause);
        waitFor("paused", () -> h.state() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(R.drawable.ic_play_arrow_24px, icon(bind.btnPlayPause));
        h.click(bind.btnPlayPause);
        h.waitPlaying("Lesson 1");
        assertEquals(R.drawable.ic_pause_24px, icon(bind.btnPlayPause));
        idle(1000);
        h.click(bind.btnStop);
        waitFor("stopped at the start", () -> h.state() == PlaybackStateCompat.STATE_PAUSED
                && h.app().getPlaybackState().getPosition() == 0);
        assertEquals(0, bind.seekBar.getProgress());
        assertEquals(bind.tvTimeLimit.getText().toString(), bind.tvTimer.getText().toString());
    }

    @Test
    public void nextAndPreviousMoveThroughTheQueueAndWrap() {
        // From Lesson 4, next wraps round to Lesson 1, and previous goes from Lesson 1 back to
        // Lesson 4.
        PlayerScreenBinding bind = open("Lesson 4").bind;
        h.click(bind.btnSkipToNext);
        h.waitPlaying("Lesson 1");
        waitFor("the screen following", () -> "Lesson 1".contentEquals(bind.tvToolbarTitle.getText()));
        h.click(bind.btnSkipToPrev);
        h.waitPlaying("Lesson 4");
    }

    @Test
    public void seekBarAndTimesFollowTheProgressBroadcasts() {
        PlayerScreenBinding bind = open("Lesson 1").bind;
        idle(1000);
        waitFor("the time limit", () -> "00:05".contentEquals(bind.tvTimeLimit.getText()));
        // For example, progress of 1000 ms gives a timer of (5000 − 1000) / 1000 = 4, shown as
        // 00:04.
        assertTrue(bind.seekBar.getProgress() >= 900);
        // The timer shows the time left of the 5 s media, from the same broadcast as the bar.
        assertEquals(String.format("00:%02d", (5000 - bind.seekBar.getProgress()) / 1000), bind.tvTimer.getText().toString());
        h.click(bind.btnPlayPause);
        waitFor("paused", () -> h.state() == PlaybackStateCompat.STATE_PAUSED);

        // The SBS states: 52 loading, 50 remaining time, 51 past the end without repeat.
        progress(0, -1L << 40, 52);
        // In the loading state the station title is replaced and the timer reads 00:00.
        assertEquals("Loading Audio...", bind.tvToolbarTitle.getText().toString());
        assertEquals("00:00", bind.tvTimer.getText().toString());
        // At 60 000 of 180 000 ms, the limit reads 03:00 and the timer shows the 120 000 ms left
        // as 02:00. The station title comes back.
        progress(60_000, 180_000, 50);
        assertEquals("Lesson 1", bind.tvToolbarTitle.getText().toString());
        assertEquals("03:00", bind.tvTimeLimit.getText().toString());
        assertEquals("02:00", bind.tvTimer.getText().toString());
        // Past the end (180 500 of 180 000) without repeat, the bar returns to 0 and the timer
        // shows the full 03:00.
        progress(180_500, 180_000, 51);
        assertEquals(0, bind.seekBar.getProgress());
        assertEquals("03:00", bind.tvTimer.getText().toString());
    }

    /**
     * Sends the seek-bar broadcast with position, max and state as extras, then idles the looper
     * so the screen's receiver has run before the asserts.
     */
    private void progress(long position, long max, int sbs) {
        h.main.sendBroadcast(new Intent(h.main.getString(R.string.broadcast_seekbar_update))
                .putExtra("SEEK_BAR_PROGRESS", position).putExtra("SEEK_BAR_MAX", max).putExtra("SBS", sbs));
        idle(0);
    }

    @Test
    public void infoOpensTheVoiceInfoAndBackClosesIt() {
        // Info adds a VoiceInfoFragment, found by class rather than tag. The station name goes to
        // summaryView and the description to titleView, and the long description reaches the
        // WebView later.
        PlayerScreenBinding bind = open("Lesson 2").bind;
        h.click(bind.btnInfo);
        VoiceInfoFragment info = (VoiceInfoFragment) h.main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VoiceInfoFragment).findFirst().get();
        assertEquals("Lesson 2", info.binding.summaryView.getText().toString());
        assertEquals("Numbers", info.binding.titleView.getText().toString());
        waitFor("the long description", () -> shadowOf(info.binding.webView).getLastLoadData() != null);
        h.click(info.binding.backButton);
        assertTrue(h.main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof VoiceInfoFragment));
    }

    @Test
    public void shareAsksForStorageThenStartsAChooserWithTheStationAndTheStoreLink() {
        PlayerScreenBinding bind = open("Lesson 2").bind;
        // The first share asks for storage, and a denial starts nothing. answerPermissions returns
        // true here because a request is waiting. After a grant, the share starts an
        // ACTION_CHOOSER whose wrapped intent's text names the station and ends with this
        // package's store link.
        h.click(bind.btnShare);
        assertTrue(AppStart.answerPermissions(h.main, false));
        idle(0);
        assertNull(shadowOf(h.main).getNextStartedActivity());

        h.click(bind.btnShare);
        assertTrue(AppStart.answerPermissions(h.main, true));
        idle(0);
        Intent chooser = shadowOf(h.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("I'm listening to Lesson 2 on "));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=valmebex.swedish"));

        // Once granted, a share asks nothing more.
        h.click(bind.btnShare);
        assertFalse(AppStart.answerPermissions(h.main, true));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(h.main).getNextStartedActivity().getAction());
    }

    @Test
    public void bookmarkAddsTheStationAndASecondTapRemovesIt() {
        // The first tap stores one bookmark row for Lesson 3, fills the icon and shows
        // "Bookmarked". The second tap removes every bookmark row and restores the border icon.
        PlayerScreenBinding bind = open("Lesson 3").bind;
        h.click(bind.btnBookmark);
        waitFor("Bookmarked", () -> "Bookmarked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_bookmark_24px, icon(bind.btnBookmark));
        assertEquals(1, rows("SELECT * FROM bookmark WHERE name = 'Lesson 3'"));
        h.click(bind.btnBookmark);
        waitFor("Unbookmark", () -> "Unbookmark".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_bookmark_border_24px, icon(bind.btnBookmark));
        assertEquals(0, rows("SELECT * FROM bookmark"));

        // Without a saved queue position the button does nothing.
        h.main.getSharedPreferences("tbPrefs", 0).edit().remove("MEDIA_QUEUE_POSITION").commit();
        // The reset keeps a toast from the earlier taps from passing the null check, and idle(500)
        // gives the tap time to act.
        ShadowToast.reset();
        h.click(bind.btnBookmark);
        idle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("SELECT * FROM bookmark"));
    }

    @Test
    public void downloadFetchesTheFileRecordsItAndTheServicePlaysIt() throws IOException {
        // The bytes are arbitrary. The stored file is compared with them byte for byte, never
        // played as audio.
        byte[] audio = "ID3 not really an mp3".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is then read back for base. The handler
        // returns the audio bytes for any path ending in .mp3 and the one-station JSON for every
        // other path.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String stations = "{\"station\":[{\"id\":\"1\",\"name\":\"Lesson 1\",\"streamURL\":\"" + base + "lesson1.mp3\","
                + "\"imageURL\":\"\",\"desc\":\"Greetings\",\"longDesc\":\"\"}]}";
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".mp3") ? audio : stations.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        System.setProperty("stations.api.url", base);
        // Gives the retriever shadow a 5000 ms duration for the stream url, which is the length it
        // reports for that url.
        ShadowMediaMetadataRetriever.addMetadata(base + "lesson1.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");

        PlayerScreenBinding bind = open("Lesson 1").bind;
        // Download first asks for storage, and waitFor keeps answering with a grant until a
        // request is there. The file is written under the app's files directory at SpeakPunjabi,
        // named after the station. The button dims to alpha 0.3, the service switches its media
        // URI to the file's path, and one download row is stored.
        h.click(bind.btnDownload);
        waitFor("the storage request", () -> AppStart.answerPermissions(h.main, true));
        File file = new File(h.main.getFilesDir(), "SpeakPunjabi/Lesson 1.mp3");
        waitFor("the download", () -> "Download Lesson 1 complete!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Arrays.equals(audio, Files.readAllBytes(file.toPath())));
        assertEquals(0.3f, bind.btnDownload.getAlpha(), 0.01f);
        waitFor("the service playing the file", () -> (file.getParent() + "/" + file.getName()).equals(
                h.app().getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)));
        assertEquals(1, rows("SELECT * FROM download WHERE name = 'Lesson 1'"));

        // A station already downloaded is refused.
        h.click(bind.btnDownload);
        // A second tap on a station that is already downloaded is refused with a toast.
        waitFor("the refusal", () -> "Audio already downloaded".equals(ShadowToast.getTextOfLatestToast()));
    }
}
