package app.start;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import valmebex.punjabi.database.SpRoomDB;
import valmebex.punjabi.ui.A_Main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start as {@link AppStart} runs it: the launcher activity shows the bundled stations and the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheBundledStationsAndTheBottomBar() throws Exception {
        // Clears the static database instance so the launch opens it anew and lists the bundled
        // stations, not whatever an earlier test in this JVM left behind.
        SpRoomDB.instance = null;
        Activity activity = AppStart.launch();
        assertTrue(activity instanceof A_Main);
        for (String text : new String[] {"Lesson 1", "Lesson 2", "Lesson 3", "Lesson 4", "Home", "Bookmarks", "Notifications"}) {
            assertNotNull(text + " is on screen", AppStart.find(activity.getWindow().getDecorView(), text));
        }
    }
}
