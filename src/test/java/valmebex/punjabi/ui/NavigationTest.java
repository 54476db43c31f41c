/*
 * Robolectric tests that build A_Main and check, through the fragment in R.id.container, the
 * static A_Main.savedValue tag, bar visibility and the "tbPrefs" preferences, how the bottom bar,
 * back presses, the About slide and the daily update check behave. Each test sets up its own
 * activity with start() or buildActivity, so the main field holds the activity of the current test
 * only. The update tests count InAppUpdateManager.checks against a value read at the start of the
 * test, because other tests raise the same static counter.
 */
package valmebex.punjabi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static app.notif.NotificationsTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.bookmark.BookmarkFragment;
import app.browse.AboutFragment;
import app.media.PlayerFragment;
import app.notif.NotifFragment;
import app.playlist.items.PlaylistFragment;
import valmebex.punjabi.database.SpRoomDB;
import valmebex.swedish.R;

/** Jobs 1 and 8: the start, the bottom bar, the back stack, the About screen and the daily update check. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The same application object the activity gets, so preferences read through it are the ones
     * the activity writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private A_Main main;

    @Before
    public void setUp() {
        // Both fields are static, so they are reset here to keep a database instance or tab tag
        // from an earlier test out of this one.
        SpRoomDB.instance = null;
        A_Main.savedValue = "";
    }


    /**
     * Mode 0 is MODE_PRIVATE; the name has to match the file the app uses, or every preference
     * check here reads an empty store.
     */
    private SharedPreferences prefs() { return app.getSharedPreferences("tbPrefs", 0); }

    /**
     * Formats today with the same day-month-year pattern the test expects in PREF_UPDATE_DAY, so a
     * stored value can be compared as a plain string.
     */
    private static String today() { return new SimpleDateFormat("dd-MM-yyyy").format(new Date()); }

    /**
     * setup() takes the activity through create, start and resume; the idle then runs posted work
     * such as fragment transactions before any assertion looks at the screen.
     */
    private A_Main start() {
        main = Robolectric.buildActivity(A_Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Null until a fragment has been added to the container.
     */
    private Fragment shown() { return main.getSupportFragmentManager().findFragmentById(R.id.container); }

    /**
     * Idling after the press lets the back-stack pop and its view updates finish before the caller
     * asserts.
     */
    private void back() {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomBarSwitchesTabsAndIgnoresTheShownOne() {
        start();
        assertTrue(shown() instanceof PlaylistFragment);
        assertEquals("TAG_PLAYLIST", A_Main.savedValue);

        main.bind.btnBookmark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment bookmarks = shown();
        assertTrue(bookmarks instanceof BookmarkFragment);
        assertEquals("TAG_BOOKMARK", A_Main.savedValue);
        // A second tap on the tab already shown must keep the very same fragment instance, checked
        // with assertSame rather than by type.
        main.bind.btnBookmark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bookmarks, shown());

        main.bind.btnNotif.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof NotifFragment);
        assertEquals("TAG_NOTIF", A_Main.savedValue);

        main.bind.btnHome.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof PlaylistFragment);
        // After visiting Bookmarks and Notifications and coming home, the test expects exactly one
        // back-stack entry, so switching tabs must not add one entry per visit.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, main.bind.bottomNavigation.getVisibility());
    }

    @Test
    public void playerScreenHidesTheBarsAndBackShowsThemAgain() {
        start();
        // commit() writes synchronously, so the flag is in place before the click below is
        // handled.
        prefs().edit().putBoolean("IS_PLAYING", true).commit();
        main.bind.containerPlayer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof PlayerFragment);
        assertEquals("TAG_VOICEPLAYER", A_Main.savedValue);
        assertEquals(View.GONE, main.bind.bottomNavigation.getVisibility());
        assertEquals(View.GONE, main.bind.containerPlayer.getVisibility());

        back();
        assertEquals("TAG_PLAYLIST", A_Main.savedValue);
        assertEquals(View.VISIBLE, main.bind.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, main.bind.containerPlayer.getVisibility());
    }

    @Test
    public void backOnTheFirstScreenMovesTheTaskToTheBack() {
        start();
        back();
        // Back on the first screen must send the task to the back without finishing the activity,
        // and the playlist stays shown.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
        assertTrue(shown() instanceof PlaylistFragment);
    }

    @Test
    public void aboutScreenSlidesItsViewsIntoPlace() {
        start();
        // Frames follow the looper's clock, so the slide can be seen midway.
        ShadowChoreographer.setPaused(true);
        shown().getView().findViewById(R.id.btnBack).performClick();
        Fragment about = null;
        // Runs one task at a time and stops as soon as About has a view, so the margins are read
        // before any animation frame has run.
        while (about == null || about.getView() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            about = main.getSupportFragmentManager().findFragmentByTag("TAG_ABOUT");
        }
        assertTrue(about instanceof AboutFragment);
        View left = about.getView().findViewById(R.id.subtitleView);
        View right = about.getView().findViewById(R.id.titleView);
        // The slide starts half a screen away: with a 1080 px wide display both margins begin at
        // 540 px.
        int half = main.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(half, ((ViewGroup.MarginLayoutParams) left.getLayoutParams()).rightMargin);
        assertEquals(half, ((ViewGroup.MarginLayoutParams) right.getLayoutParams()).leftMargin);

        // Ten steps of 25 ms move the looper clock 250 ms, which must leave the margin strictly
        // between 0 and half.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        int midway = ((ViewGroup.MarginLayoutParams) left.getLayoutParams()).rightMargin;
        assertTrue("midway " + midway, midway > 0 && midway < half);
        // Sixteen more steps bring the total to 650 ms, by which time both margins must be 0.
        for (int i = 0; i < 16; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        assertEquals(0, ((ViewGroup.MarginLayoutParams) left.getLayoutParams()).rightMargin);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) right.getLayoutParams()).leftMargin);

        back();
        assertEquals("TAG_PLAYLIST", A_Main.savedValue);
        // Leaving while it slides stops the animators.
        shown().getView().findViewById(R.id.btnBack).performClick();
        // Only 150 ms into the second slide, so leftAnimator is expected to still be running when
        // back is pressed.
        for (int i = 0; i < 6; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        AboutFragment again = (AboutFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_ABOUT");
        assertTrue(again.leftAnimator.isRunning());
        back();
        assertFalse(again.leftAnimator.isRunning() || again.rightAnimator.isRunning());
    }

    @Test
    public void updateCheckRunsOnceADay() {
        // A stored day in the past differs from today, so the first start must check once and
        // store today; the second activity in the same test must not check again.
        prefs().edit().putString("PREF_UPDATE_DAY", "01-01-2000").commit();
        int before = InAppUpdateManager.checks;
        start();
        assertEquals(before + 1, InAppUpdateManager.checks);
        assertEquals(today(), prefs().getString("PREF_UPDATE_DAY", null));
        Robolectric.buildActivity(A_Main.class).setup();
        assertEquals(before + 1, InAppUpdateManager.checks);
    }

    @Test
    public void updateDayComparisonAndTheCancelledFlow() {
        // A stored day after today differs too, so it checks again.
        prefs().edit().putString("PREF_UPDATE_DAY", "31-12-2999").commit();
        // Counted relative to this value because the counter is static and other tests raise it
        // too.
        int before = InAppUpdateManager.checks;
        start();
        assertEquals(before + 1, InAppUpdateManager.checks);

        // With no stored day the check runs and stores nothing; a cancelled flow stores today.
        prefs().edit().remove("PREF_UPDATE_DAY").commit();
        start();
        assertEquals(before + 2, InAppUpdateManager.checks);
        // A start with no stored day checks but leaves the key absent.
        assertEquals(null, prefs().getString("PREF_UPDATE_DAY", null));
        Intent flow = new Intent("update-flow");
        // receiveResult matches the result to this started intent, so the activity receives
        // request code 530 with RESULT_CANCELED, after which today is expected in PREF_UPDATE_DAY.
        main.startActivityForResult(flow, 530);
        shadowOf(main).receiveResult(flow, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(today(), prefs().getString("PREF_UPDATE_DAY", null));
    }

    @Test
    public void startResetsTheAlbumSubscribesAndSavesTheTab() {
        // Checked before any A_Main is built, so the empty string must already be stored at this
        // point rather than written by the activity.
        assertEquals("", prefs().getString("SAVED_ALBUM_ID_S", null));
        ActivityController<A_Main> controller = Robolectric.buildActivity(A_Main.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().getBoolean("IS_PLAYING", true));
        assertEquals(View.GONE, main.bind.containerPlayer.getVisibility());
        // The topic list is polled because the subscription may complete after setup() returns.
        waitFor("topic", () -> com.google.firebase.messaging.FirebaseMessaging.getInstance().getSubscribedTopics().contains("general"));
        Bundle out = new Bundle();
        // The tab shown at save time is expected under the "CFTT" key of the saved state.
        controller.saveInstanceState(out);
        assertEquals("TAG_PLAYLIST", out.getString("CFTT"));
    }
}
