// Stand-in for the in-app update library (eu.dkaratzas:android-inapp-update): there is no Play Store here, so
// every check answers that no update is available; checks counts the times the store was asked.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

public final class InAppUpdateManager {
    public static int checks;

    private final Activity activity;
    private final int requestCode;
    private boolean resumeUpdates;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    /**
     * This only counts the call; the library asks the Play Store for an update.
     */
    public void checkForAppUpdate() {
        checks++;
    }
}
