/*
 * Robolectric tests that drive the notification feature of A_Main from start to finish. Each test
 * feeds messages straight into the messaging service's onMessageReceived. It then inspects the
 * system NotificationManager, the badge and icon on the main screen, the "tbPrefs" preferences and
 * the rows of the notifications list. Much of the work finishes after the triggering call returns,
 * so the tests poll through waitFor instead of asserting at once. Several tests push messages
 * before the activity exists, which makes the screen read the stored rows back when it opens.
 */
package app.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import valmebex.punjabi.database.SpRoomDB;
import valmebex.punjabi.network.MFirebaseMessagingService;
import valmebex.punjabi.ui.A_Main;
import valmebex.swedish.R;

/** Push messages, the list, the detail, edit mode, settings and badges, from A_Main's start. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The Robolectric application context, which prefs() and manager() use, so the tests read the
     * same preferences and notification manager that the app code writes to.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private A_Main main;

    @Before
    public void setUp() {
        // Both fields are static and would otherwise carry a database instance and a screen tag
        // from one test into the next. The tests later read savedValue as the tag of the screen on
        // display.
        SpRoomDB.instance = null;
        A_Main.savedValue = "";
    }

    /** Runs the main looper, 20 ms of its clock at a time, until done holds (tests' helper). */
    public static void waitFor(String what, BooleanSupplier done) {
        // At most 500 rounds. Each round adds 20 ms to the looper clock and also sleeps 10 ms of
        // real time so background threads can progress. The worst case is 10 s of looper time and
        // about 5 s of wall time before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            // Turns the interrupt into an unchecked exception so that callers' lambdas and
            // signatures need no throws clause.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. The tests only read this file, except the silent-mode test,
     * which writes it before the push.
     */
    private SharedPreferences prefs() { return app.getSharedPreferences("tbPrefs", 0); }

    private NotificationManager manager() { return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE); }

    /**
     * With dataPayload true, the title and body go into the data map, and a null argument leaves
     * its key out. With dataPayload false, they go into a Notification payload, where a null stays
     * a null field.
     */
    private void push(String title, String body, boolean dataPayload) {
        Map<String, String> data = new HashMap<>();
        RemoteMessage.Notification notification = null;
        if (dataPayload) {
            if (title != null) data.put("title", title);
            if (body != null) data.put("body", body);
        } else {
            notification = new RemoteMessage.Notification(title, body);
        }
        // Calls onMessageReceived directly on a service instance that Robolectric created. Nothing
        // is delivered through Firebase itself.
        Robolectric.setupService(MFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("test", data, notification));
    }

    private void pushAndWait(String title, String body) {
        // Waits for exactly one more tray entry than before. It can only be used when the push is
        // expected to post a system notification, so the silent-mode test calls push instead.
        int before = manager().getActiveNotifications().length;
        push(title, body, true);
        waitFor("system notification", () -> manager().getActiveNotifications().length == before + 1);
    }

    private A_Main start() {
        // setup() takes the activity through create, start and resume. The extra idle then runs
        // anything those steps posted to the main looper.
        main = Robolectric.buildActivity(A_Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private NotifFragment openList() {
        main.bind.btnNotif.performClick();
        // The fragment transaction runs after the click returns, so the wait requires both the
        // tagged fragment and its created view before the list is used.
        waitFor("notifications screen", () -> main.getSupportFragmentManager().findFragmentByTag("TAG_NOTIF") != null
                && ((NotifFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_NOTIF")).getView() != null);
        return (NotifFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_NOTIF");
    }

    /**
     * Collects only the children the RecyclerView has laid out, not every adapter item. Row counts
     * and indexes therefore refer to visible rows, which is why the scrolling test waits for
     * specific titles.
     */
    private static List<View> rows(NotifFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.rvNotif);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

    /**
     * Two pushes on a running activity should give a badge of 2, the new-notification flag, two
     * tray entries and a yellow icon background. The list should show the newest first: row 0 is
     * "Second" and row 1 is "First", with subtitle "one". Row 0 is unseen, so ivReadInfo is
     * visible, and the empty-list text tvInfo is gone.
     */
    @Test
    public void pushMessagesFillTheListTheBadgeAndTheSystemTray() {
        start();
        pushAndWait("First", "one");
        pushAndWait("Second", "two");
        waitFor("badge 2", () -> main.bind.badgeNotif.getNumber() == 2);
        assertEquals(View.VISIBLE, main.bind.badgeNotif.getVisibility());
        // The default false means this passes only if the flag was actually stored as true.
        assertTrue(prefs().getBoolean("PREF_IS_NEW_NOTIF", false));
        assertEquals(2, manager().getActiveNotifications().length);
        assertEquals(Color.YELLOW, ((ColorDrawable) main.bind.ivNotif.getBackground()).getColor());

        NotifFragment list = openList();
        waitFor("two rows", () -> rows(list).size() == 2);
        assertEquals("Second", text(rows(list).get(0), R.id.tvTitle));
        assertEquals("one", text(rows(list).get(1), R.id.tvSubtitle));
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.ivReadInfo).getVisibility());
        assertEquals(View.GONE, list.getView().findViewById(R.id.tvInfo).getVisibility());
    }

    /**
     * Both messages are pushed before the activity starts, so they come from storage. Newest first
     * puts "Old" at row 1. Opening it should cancel its tray entry (2 becomes 1) and reset the
     * icon to white. Going back should leave a badge of 1, hide the seen marker on "Old" and keep
     * it on "New".
     */
    @Test
    public void tapOpensTheDetailWhichMarksTheRowSeen() {
        pushAndWait("Old", "first body");
        pushAndWait("New", "second body");
        start();
        NotifFragment list = openList();
        waitFor("two rows", () -> rows(list).size() == 2);
        rows(list).get(1).performClick();
        waitFor("detail", () -> main.getSupportFragmentManager().findFragmentByTag("TAG_DETAIL_NOTIF") != null
                && main.getSupportFragmentManager().findFragmentByTag("TAG_DETAIL_NOTIF").getView() != null);
        View detail = main.getSupportFragmentManager().findFragmentByTag("TAG_DETAIL_NOTIF").getView();
        assertEquals("Old", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("first body", ((TextView) detail.findViewById(R.id.tvBody)).getText().toString());
        assertEquals("TAG_DETAIL_NOTIF", A_Main.savedValue);
        waitFor("system notification cancelled", () -> manager().getActiveNotifications().length == 1);
        waitFor("icon unmarked", () -> ((ColorDrawable) main.bind.ivNotif.getBackground()).getColor() == Color.WHITE);

        detail.findViewById(R.id.btnBack).performClick();
        waitFor("back on the list", () -> "TAG_NOTIF".equals(A_Main.savedValue));
        waitFor("badge 1", () -> main.bind.badgeNotif.getNumber() == 1);
        assertEquals(View.GONE, rows(list).get(1).findViewById(R.id.ivReadInfo).getVisibility());
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.ivReadInfo).getVisibility());
    }

    /**
     * A long press on row 0 enters edit mode with one row selected. Select-all raises that to 2,
     * and delete removes every row and shows the empty-list text.
     */
    @Test
    public void longPressSelectAllAndDeleteEmptyTheList() {
        pushAndWait("A", "a");
        pushAndWait("B", "b");
        start();
        NotifFragment list = openList();
        waitFor("two rows", () -> rows(list).size() == 2);
        View screen = list.getView();
        rows(list).get(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.editMode);
        assertEquals("1 selected", ((TextView) screen.findViewById(R.id.tvDeleteCount)).getText().toString());
        screen.findViewById(R.id.ivSelectAll).performClick();
        assertEquals("2 selected", ((TextView) screen.findViewById(R.id.tvDeleteCount)).getText().toString());
        screen.findViewById(R.id.tvDelete).performClick();
        waitFor("empty list", () -> rows(list).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvInfo).getVisibility());
        // The default true means this passes only if the flag was stored as false after the
        // delete.
        assertFalse(prefs().getBoolean("PREF_IS_NEW_NOTIF", true));
        assertEquals("0 selected", ((TextView) screen.findViewById(R.id.tvDeleteCount)).getText().toString());
    }

    /**
     * Ten rows do not all fit on screen. Select-all followed by a scroll to position 9 binds new
     * rows while they are selected. After the back key and a scroll to the top, every visible row
     * must have its checkbox hidden and no grey background.
     */
    @Test
    public void rowsScrolledInAfterEditModeAreNotGrey() {
        // Uses push rather than pushAndWait, and then waits once for all ten tray entries
        // together.
        for (int i = 0; i < 10; i++) push("N" + i, "n", true);
        waitFor("ten notifications", () -> manager().getActiveNotifications().length == 10);
        start();
        NotifFragment list = openList();
        waitFor("the first rows", () -> rows(list).size() > 2);
        RecyclerView recycler = list.getView().findViewById(R.id.rvNotif);
        list.getView().findViewById(R.id.btnEdit).performClick();
        list.getView().findViewById(R.id.ivSelectAll).performClick();
        recycler.scrollToPosition(9);
        // Newest first, so position 9 holds the oldest message, "N0".
        waitFor("the last row", () -> text(rows(list).get(rows(list).size() - 1), R.id.tvTitle).equals("N0"));
        list.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        recycler.scrollToPosition(0);
        waitFor("the first row, out of edit mode", () -> text(rows(list).get(0), R.id.tvTitle).equals("N9")
                && rows(list).stream().allMatch(row -> row.findViewById(R.id.ivCheck).getVisibility() == View.GONE));
        for (View row : rows(list)) {
            ColorDrawable background = (ColorDrawable) row.findViewById(R.id.containerLayout).getBackground();
            // A missing background counts the same as colour 0, fully transparent.
            assertEquals(0, background == null ? 0 : background.getColor());
        }
    }

    /**
     * The ActivityController is kept so the activity can be recreated while the detail is open.
     * After recreation the app should be back on the playlist screen with no detail fragment. The
     * badge should show 1, because one of the two rows was marked seen before the recreate.
     */
    @Test
    public void recreatingOnTheDetailStartsAgainOnThePlaylist() {
        pushAndWait("Seen", "body");
        pushAndWait("Unseen", "body");
        ActivityController<A_Main> controller = Robolectric.buildActivity(A_Main.class).setup();
        main = controller.get();
        NotifFragment list = openList();
        waitFor("two rows", () -> rows(list).size() == 2);
        rows(list).get(1).performClick();
        waitFor("detail", () -> main.getSupportFragmentManager().findFragmentByTag("TAG_DETAIL_NOTIF") != null);
        main = controller.recreate().get();
        waitFor("the playlist", () -> "TAG_PLAYLIST".equals(A_Main.savedValue));
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("TAG_DETAIL_NOTIF"));
        waitFor("badge 1 from the database", () -> main.bind.badgeNotif.getNumber() == 1);
    }

    /**
     * btnEdit enters edit mode and shows toolbarNotifMore. A back key release sent to the
     * fragment's view should leave edit mode and make the toolbar INVISIBLE, while the
     * notifications screen stays current.
     */
    @Test
    public void backKeyInEditModeLeavesEditMode() {
        pushAndWait("A", "a");
        start();
        NotifFragment list = openList();
        waitFor("a row", () -> rows(list).size() == 1);
        list.getView().findViewById(R.id.btnEdit).performClick();
        assertTrue(list.editMode);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.toolbarNotifMore).getVisibility());
        list.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(list.editMode);
        assertEquals(View.INVISIBLE, list.getView().findViewById(R.id.toolbarNotifMore).getVisibility());
        assertEquals("TAG_NOTIF", A_Main.savedValue);
    }

    @Test
    public void silentModeStoresTheRowWithoutASystemNotification() {
        // commit() writes synchronously, so the flag is already set when the service handles the
        // push.
        prefs().edit().putBoolean("PREF_IS_NOTIF_SILENCE", true).commit();
        // A Notification payload with silence on should be stored as a row but post nothing to the
        // tray. That is why the final assertion expects 0 active notifications.
        push("Quiet", "hush", false);
        start();
        waitFor("the 3 s loop shows 1", () -> main.bind.badgeNotif.getNumber() == 1);
        NotifFragment list = openList();
        waitFor("the stored row", () -> rows(list).size() == 1);
        assertEquals("Quiet", text(rows(list).get(0), R.id.tvTitle));
        assertEquals(0, manager().getActiveNotifications().length);
    }

    @Test
    public void payloadTitleAndBodyCases() {
        // The three cases are a data payload with only a title, a notification payload with only a
        // body, and a notification payload with both.
        push("Only title", null, true);
        push(null, "Only body", false);
        push("Both", "body", false);
        waitFor("three notifications", () -> manager().getActiveNotifications().length == 3);
        start();
        NotifFragment list = openList();
        waitFor("three rows", () -> rows(list).size() == 3);
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) shown.add(text(row, R.id.tvTitle) + "|" + text(row, R.id.tvSubtitle));
        // Sorting removes any dependence on row order. '|' sorts after the letters, so "|Only
        // body" comes last and gives the expected string.
        Collections.sort(shown);
        assertEquals("[Both|body, Only title|, |Only body]", shown.toString());
    }

    /**
     * The app should subscribe to topic "general" at start. In the settings dialog, turning
     * notifications off should unsubscribe, clear and hide the silent switch, and store false for
     * both prefs. Turning them back on should resubscribe and show the silent switch again.
     */
    @Test
    public void settingsSwitchesStoreTheirPrefsThroughTheTopic() {
        start();
        waitFor("subscribed at start", () -> FirebaseMessaging.getInstance().getSubscribedTopics().contains("general"));
        NotifFragment list = openList();
        list.getView().findViewById(R.id.tvSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SwitchCompat on = dialog.findViewById(R.id.switch_notif_on);
        SwitchCompat silent = dialog.findViewById(R.id.switch_silent_notif);
        assertTrue(on.isChecked());

        silent.performClick();
        assertTrue(prefs().getBoolean("PREF_IS_NOTIF_SILENCE", false));
        on.performClick();
        waitFor("stored off", () -> !prefs().getBoolean("PREF_IS_NOTIF_ON", true));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("general"));
        assertFalse(silent.isChecked());
        assertFalse(prefs().getBoolean("PREF_IS_NOTIF_SILENCE", true));
        assertEquals(View.GONE, silent.getVisibility());

        on.performClick();
        waitFor("stored on", () -> prefs().getBoolean("PREF_IS_NOTIF_ON", false));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("general"));
        assertEquals(View.VISIBLE, silent.getVisibility());

        dialog.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappingTheSystemNotificationOpensItsDetail() {
        pushAndWait("Tapped", "its body");
        // Takes the tap action of the one tray entry. The shadow then gives back the Intent that
        // the PendingIntent wraps, so the activity can be launched exactly as a tap would launch
        // it.
        PendingIntent tap = manager().getActiveNotifications()[0].getNotification().contentIntent;
        Intent intent = shadowOf(tap).getSavedIntent();
        main = Robolectric.buildActivity(A_Main.class, intent).setup().get();
        waitFor("detail", () -> main.getSupportFragmentManager().findFragmentByTag("TAG_DETAIL_NOTIF") != null
                && main.getSupportFragmentManager().findFragmentByTag("TAG_DETAIL_NOTIF").getView() != null);
        View detail = main.getSupportFragmentManager().findFragmentByTag("TAG_DETAIL_NOTIF").getView();
        assertEquals("Tapped", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The expected back stack after a tap-launch is three entries deep.
        assertEquals(3, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
