/*
 * Robolectric tests of the playlist screen, run from A_Main's normal start. StationsServer serves
 * a stations JSON file from a temporary folder, and the system property "stations.api.url" carries
 * its address into the app. Each test waits until the visible row titles match an expected list
 * and then checks search, refresh, the about screen or playback. When the server answers with no
 * stations or fails, the screen is expected to show the four bundled lessons. setUp resets static
 * state and tearDown clears the property and closes the server, so tests stay independent.
 */
package app.playlist.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.notif.NotificationsTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.media.MediaMetadataRetriever;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.browse.AboutFragment;
import app.stub.StationsServer;
import valmebex.punjabi.base.BaseApp;
import valmebex.punjabi.database.SpRoomDB;
import valmebex.punjabi.ui.A_Main;
import valmebex.punjabi.util.audio_app.MediaSessionHost;
import valmebex.swedish.R;

/** The playlist screen, from the app's start: load, search, refresh, about, tap to play. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreenTest {
    /**
     * The titles the screen should show when no stations come from the server.
     */
    private static final List<String> BUNDLED = Arrays.asList("Lesson 1", "Lesson 2", "Lesson 3", "Lesson 4");

    /**
     * A fresh folder for each test that JUnit deletes afterwards; it holds the served stations
     * file.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Created by the first serve call and reused by later ones, so a second serve only rewrites
     * the file the running server reads.
     */
    private StationsServer server;
    private File served;
    private A_Main main;
    private PlaylistFragment screen;

    @Before
    public void setUp() {
        SpRoomDB.instance = null;
        A_Main.savedValue = "";
    }

    @After
    public void tearDown() throws Exception {
        // Clears the address so that a later test does not point at this test's closed server.
        System.clearProperty("stations.api.url");
        if (server != null) server.close();
    }


    private static String station(String id, String name) {
        // Registers a 60000 ms duration for the station's stream URL, so a MediaMetadataRetriever
        // pointed at that URL reports one minute under Robolectric.
        ShadowMediaMetadataRetriever.addMetadata("http://127.0.0.1:9/" + name + ".mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        // Leaves out the "id" field when id is null; imageURL is always empty.
        return "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"name\":\"" + name
                + "\",\"streamURL\":\"http://127.0.0.1:9/" + name + ".mp3\",\"imageURL\":\"\",\"desc\":\"d\"}";
    }

    private void serve(String... stations) throws Exception {
        if (served == null) served = tmp.newFile("stations.json");
        // With no arguments this writes {"station":[]}, the empty answer used by the fallback
        // test.
        Files.write(served.toPath(), ("{\"station\":[" + String.join(",", stations) + "]}").getBytes(StandardCharsets.UTF_8));
        if (server == null) {
            // Port 0 lets the system choose a free port. baseUrl() then gives the address that the
            // property passes to the app.
            server = new StationsServer(served, 0);
            System.setProperty("stations.api.url", server.baseUrl());
        }
    }

    private void start(List<String> expected) {
        main = Robolectric.buildActivity(A_Main.class).setup().get();
        screen = (PlaylistFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_PLAYLIST");
        // Polls until the visible titles equal the expected list in order, which covers both the
        // network load and the row binding.
        waitFor("the rows " + expected, () -> expected.equals(names()));
    }

    private List<View> rows() {
        RecyclerView list = screen.binding.recyclerView;
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Returns an empty list while the fragment or its view is missing, or while the recycler
        // is hidden, so callers compare against [] instead of failing on a null.
        if (screen == null || screen.getView() == null || !screen.binding.recyclerView.isShown()) return names;
        for (View row : rows()) {
            TextView title = row.findViewById(R.id.tvTitle);
            // Rows without a tvTitle are skipped. The loading row relies on this: it counts as a
            // row but adds no name.
            if (title != null) names.add(title.getText().toString());
        }
        return names;
    }

    private void type(String text) {
        screen.binding.getEtSearch().setText(text);
        // Idling lets the filtering that the text change triggers finish before the caller checks
        // the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pull ends in the layout's spinner animation, which Robolectric does not draw; its end calls the screen's listener. */
    private void pullToRefresh() throws Exception {
        // The reflection depends on SwipeRefreshLayout's private field name; a different name
        // makes getDeclaredField throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.binding.getSwipeRefresh())).onRefresh();
    }

    /**
     * Row backgrounds should alternate, starting with transparent at position 0, then bg_odd, then
     * transparent again.
     */
    @Test
    public void listShowsTheServedStationsWithAlternatingRows() throws Exception {
        serve(station("a", "Alpha"), station("b", "Beta"), station("c", "Gamma"));
        start(Arrays.asList("Alpha", "Beta", "Gamma"));
        int transparent = main.getResources().getColor(R.color.transparent);
        int odd = main.getResources().getColor(R.color.bg_odd);
        List<View> rows = rows();
        assertEquals(transparent, ((ColorDrawable) rows.get(0).findViewById(R.id.containerLayout).getBackground()).getColor());
        assertEquals(odd, ((ColorDrawable) rows.get(1).findViewById(R.id.containerLayout).getBackground()).getColor());
        assertEquals(transparent, ((ColorDrawable) rows.get(2).findViewById(R.id.containerLayout).getBackground()).getColor());
    }

    @Test
    public void loadingRowWhileTheServerIsSilentThenBundledStationsWhenItFails() throws Exception {
        // This loopback socket accepts connections but never answers, so the station request hangs
        // and the screen shows its single untitled loading row. Closing the socket makes the
        // request fail, and the bundled stations should replace the loading row.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("stations.api.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        main = Robolectric.buildActivity(A_Main.class).setup().get();
        screen = (PlaylistFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_PLAYLIST");
        waitFor("the loading row", () -> rows().size() == 1);
        assertTrue(names().isEmpty());
        silent.close();
        waitFor("the bundled stations", () -> BUNDLED.equals(names()));
    }

    @Test
    public void emptyAnswerFallsBackToTheBundledStations() throws Exception {
        // An empty station array should be treated like a failure, and the bundled list shown.
        serve();
        start(BUNDLED);
    }

    /**
     * Opening search should show its container and disable pull-to-refresh. "aLPh" matches "Alpha"
     * and "Alphabet" but not "Beta", which shows the match ignores case. With no match ("zzz"),
     * the info text appears and the list becomes INVISIBLE. Clearing the keyword and cancelling
     * the search each restore all three rows.
     */
    @Test
    public void searchFiltersByNameIgnoringCase() throws Exception {
        serve(station("a", "Alpha"), station("b", "Beta"), station("c", "Alphabet"));
        start(Arrays.asList("Alpha", "Beta", "Alphabet"));
        screen.binding.getBtnSearch().performClick();
        assertEquals(View.VISIBLE, screen.binding.getContainerSearch().getVisibility());
        assertFalse(screen.binding.getSwipeRefresh().isEnabled());

        type("aLPh");
        waitFor("the matching rows", () -> Arrays.asList("Alpha", "Alphabet").equals(names()));
        type("zzz");
        assertEquals(View.VISIBLE, screen.binding.getTvHomeInfo().getVisibility());
        assertEquals(View.INVISIBLE, screen.binding.recyclerView.getVisibility());

        screen.binding.getBtnDeleteKeyword().performClick();
        assertEquals("", screen.binding.getEtSearch().getText().toString());
        waitFor("all rows again", () -> Arrays.asList("Alpha", "Beta", "Alphabet").equals(names()));
        type("beta");
        screen.binding.getBtnCancelSearch().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", screen.binding.getEtSearch().getText().toString());
        assertEquals(View.INVISIBLE, screen.binding.getContainerSearch().getVisibility());
        assertTrue(screen.binding.getSwipeRefresh().isEnabled());
        waitFor("all rows after cancel", () -> Arrays.asList("Alpha", "Beta", "Alphabet").equals(names()));
    }

    @Test
    public void pullToRefreshReloadsTheStations() throws Exception {
        serve(station("a", "Alpha"));
        start(Arrays.asList("Alpha"));
        // Rewrites the same file behind the running server, so the refresh reads Beta and Gamma in
        // place of Alpha.
        serve(station("b", "Beta"), station("c", "Gamma"));
        pullToRefresh();
        waitFor("the reloaded rows", () -> Arrays.asList("Beta", "Gamma").equals(names()));
    }

    /**
     * Here btnBack opens the about screen. Its subtitle should start an activity for the app's own
     * store page, and iconFrame should remove the about fragment and show the playlist again.
     */
    @Test
    public void aboutButtonShowsTheAboutScreen() throws Exception {
        serve(station("a", "Alpha"));
        start(Arrays.asList("Alpha"));
        screen.binding.getBtnBack().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_ABOUT");
        assertTrue(about.getView().isShown());
        about.binding.subtitleView.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        about.binding.iconFrame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("TAG_ABOUT"));
        assertTrue(screen.getView().isShown());
    }

    @Test
    @Config(shadows = {MediaSessionHost.RealMediaController.class, MediaSessionHost.HostMediaSessionManager.class})
    public void tapPlaysTheStationWithTheWholeListAsTheQueue() throws Exception {
        serve(station("a", "Alpha"), station("b", "Beta"), station("c", "Gamma"));
        start(Arrays.asList("Alpha", "Beta", "Gamma"));
        // The row click needs a connected media controller, so the test waits for it before
        // tapping.
        waitFor("the session", () -> main.mediaBrowserHelper.mediaController != null);
        // Taps Beta, position 1. The app should then hold all three stations, store IS_PLAYING,
        // show the player bar and save queue position 1.
        rows().get(1).findViewById(R.id.containerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BaseApp app = (BaseApp) main.getApplication();
        assertEquals(3, app.getVoiceModels$audio_app().size());
        SharedPreferences prefs = main.getSharedPreferences("tbPrefs", 0);
        assertTrue(prefs.getBoolean("IS_PLAYING", false));
        assertEquals(View.VISIBLE, main.bind.containerPlayer.getVisibility());
        waitPlaying("Beta");
        assertEquals(1, prefs.getInt("MEDIA_QUEUE_POSITION", -1));
        // The whole list is the service's queue: two steps on from Beta wrap round to Alpha.
        main.mediaBrowserHelper.getTransportControls2().skipToNext();
        waitPlaying("Gamma");
        main.mediaBrowserHelper.getTransportControls2().skipToNext();
        waitPlaying("Alpha");
    }

    private void waitPlaying(String title) {
        // Waits for both conditions together: the app's playback state is STATE_PLAYING, and the
        // floating title matches. The state alone could still belong to the previous station.
        waitFor(title + " playing", () -> {
            PlaybackStateCompat state = ((BaseApp) main.getApplication()).getPlaybackState();
            return state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING
                    && title.equals(main.bind.tvTitleFloating.getText().toString());
        });
    }
}
