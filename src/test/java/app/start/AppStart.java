package app.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (the host): launches the manifest's launcher activity in the manifest's
 * application, lets the main looper settle, prints the visible texts and writes a PNG screenshot.
 * Run with {@code mvn -q test -Dtest=AppStart}; {@code -Dtap=A;B} first taps, in order, the views showing A and B
 * (a text or a view id), answering permission requests with Allow ({@code -Dpermissions=deny}: Deny), then also
 * prints the latest toast and the last activity started; {@code -Dscreenshot=FILE} sets where the PNG goes
 * (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Starts the manifest's launcher activity as the launcher would, and lets the main looper settle. */
    static Activity launch() throws Exception {
        // The manifest's launcher entry; with none, the null intent fails on the next line.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed so the activity receives what the launcher would send.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        settle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Class<? extends Activity> type = activity.getClass();
        // Any value other than "deny", or none at all, means Allow.
        boolean allow = !"deny".equals(System.getProperty("permissions"));
        // An unset property splits into one empty string, which is skipped, as are empty entries
        // from ";;".
        for (String tap : System.getProperty("tap", "").split(";")) {
            if (tap.isEmpty()) continue;
            View target = tapTarget(activity, tap);
            if (target == null) throw new AssertionError("Nothing on screen shows: " + tap);
            target.performClick();
            settle();
            // A permission request only shows up once the tap's work has run; a second settle runs
            // the work the answer starts.
            if (answerPermissions(activity, allow)) settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + type.getSimpleName() + " shows:");
        print(root);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("=== toast: " + ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            // A chooser carries the real intent in EXTRA_INTENT, so the text is taken from that
            // intent when it is present.
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            String text = (inner != null ? inner : started).getStringExtra(Intent.EXTRA_TEXT);
            System.out.println("=== started: " + started.getAction() + (started.getData() != null ? " " + started.getData() : ""));
            if (text != null) System.out.println(text);
        }
        File png = new File(System.getProperty("screenshot", "target/screen.png"));
        // NATIVE graphics mode makes the drawing real; createBitmap throws if the decor view has a
        // width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent directory of the PNG must already exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    /**
     * The view a tap on TEXT reaches: the shown view with that id name, or the view showing that text. A caption
     * beside an image button taps the button; other texts tap their nearest clickable parent.
     */
    static View tapTarget(Activity activity, String tap) {
        View root = activity.getWindow().getDecorView();
        // getIdentifier returns 0 when there is no such id; a matching shown id wins over a
        // matching text.
        int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
        View target = id != 0 ? find(root, view -> view.getId() == id && view.isShown()) : null;
        if (target != null) return target;
        target = find(root, tap);
        if (target == null || target.isClickable()) return target;
        // Searches the parent and its whole subtree, depth first, for the first shown, clickable
        // image.
        View button = target.getParent() instanceof ViewGroup
                ? find((View) target.getParent(), view -> view instanceof ImageView && view.isClickable() && view.isShown()) : null;
        if (button != null) return button;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        return target;
    }

    /**
     * The host's part: answers the system's permission dialog, if it is open, as a person would (Allow grants the
     * permissions) and hands the result back to the activity. Returns whether a dialog was answered.
     */
    public static boolean answerPermissions(Activity activity, boolean allow) {
        // Peeked first, so an activity started for any other reason stays queued for the "started"
        // print in start().
        Intent dialog = shadowOf(activity).peekNextStartedActivity();
        if (dialog == null || !"android.content.pm.action.REQUEST_PERMISSIONS".equals(dialog.getAction())) return false;
        // Consumed only now that it is known to be a permission request.
        shadowOf(activity).getNextStartedActivity();
        String[] permissions = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granted in the application, so later permission checks pass; Deny grants nothing.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(permissions);
        System.out.println("=== permission asked: " + String.join(", ", permissions) + (allow ? ": allowed" : ": denied"));
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return true;
    }

    /** Runs the main looper while background work (database, network fallback) hands results back to it. */
    static void settle() throws InterruptedException {
        // 30 rounds of 100 ms give 3 s of looper clock and about 0.6 s of real sleep; the count is
        // fixed, with no condition to end early.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static View find(View view, String text) {
        // contentEquals compares characters only, so styled text still matches; the first match in
        // depth-first order wins.
        return find(view, shown -> shown instanceof TextView && shown.isShown() && text.contentEquals(((TextView) shown).getText()));
    }

    static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
