/*
 * Ties the activity's support fragment manager to a BackStackListener and opens the preferences
 * store the listener reads. The constructor sets fragmentManager and prefs before it creates and
 * registers the listener, so the listener finds both already set.
 */
package app.ui;


import app.util.PrefsStore;

import androidx.fragment.app.FragmentManager;

import valmebex.punjabi.ui.A_Main;
import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationController {
    public final A_Main activity;
    public FragmentManager.OnBackStackChangedListener backStackListener;
    public final FragmentManager fragmentManager;
    public final PrefsStore prefs;

    public final void logShownFragmentIndex() {
        Object[] noArgs = new Object[0];
        // Logs count minus one, the index of the top entry; an empty stack logs -1.
        Timber.d("index of shown fragment: " + (this.fragmentManager.getBackStackEntryCount() - 1), noArgs);
    }

    public NavigationController(A_Main activity) {
        super();

        this.activity = activity;
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
        this.prefs = new PrefsStore(this.activity);
        this.backStackListener = new BackStackListener(this);
        FragmentManager manager = this.fragmentManager;
        FragmentManager.OnBackStackChangedListener backStackListener = this.backStackListener;

        // Each controller built registers its own listener, so every back-stack change then runs
        // each of them.
        manager.addOnBackStackChangedListener(backStackListener);
    }
}
