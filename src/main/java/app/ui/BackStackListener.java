/*
 * Reacts to each back-stack change of the controller's fragment manager by reading the name of the
 * top entry. When that name is one of six known tags, it is logged and recorded with
 * A_Main.setSavedValue; any other name records "". The visibility of the player container and the
 * bottom navigation is then set from which tag matched and the saved IS_PLAYING flag.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import valmebex.punjabi.ui.A_Main;
import timber.log.Timber;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * Supplies the fragment manager, the preferences and the activity binding that this listener
     * reads; the controller is what registers the listener.
     */
    public final NavigationController controller;

    @Override
    public void onBackStackChanged() {
        Object[] noArgs = new Object[0];
        Timber.d("Count of shown fragment: " + this.controller.fragmentManager.getBackStackEntryCount(), noArgs);
        // An empty back stack (a tab switch pops all before its screen goes on) changes nothing.
        if (this.controller.fragmentManager.getBackStackEntryCount() == 0) {
            return;
        }
        // The last entry, at count minus one, is the screen now on top.
        FragmentManager.BackStackEntry topEntry = this.controller.fragmentManager.getBackStackEntryAt(this.controller.fragmentManager.getBackStackEntryCount() - 1);
        Intrinsics.checkNotNullExpressionValue(topEntry, "fragmentManager.getBackStackEntryAt(currentIndex)");
        // The name may be null when the entry was added without one; the null-tolerant equals
        // below then matches nothing, and "" is saved.
        String currentFragment = topEntry.getName();
        boolean playlistShown = false;
        boolean voiceInfoShown = false;
        boolean notifShown = false;
        boolean bookmarkShown = false;
        boolean voicePlayerShown = false;
        boolean belvaLixShown = false;
        // The comparison is case-sensitive, so "tag_playlist" matches no branch; the tags are
        // distinct, so at most one flag turns true.
        if (StringsKt.equals(currentFragment, "TAG_PLAYLIST", false)) {
            A_Main.setSavedValue("TAG_PLAYLIST");
            Object[] logArgs = new Object[0];
            Timber.d("currentFragment TAG_PLAYLIST", logArgs);
            this.controller.logShownFragmentIndex();
            playlistShown = true;
        }

        if (StringsKt.equals(currentFragment, "TAG_VOICE_INFO", false)) {
            A_Main.setSavedValue("TAG_VOICE_INFO");
            Object[] logArgs = new Object[0];
            Timber.d("currentFragment TAG_VOICE_INFO", logArgs);
            this.controller.logShownFragmentIndex();
            voiceInfoShown = true;
        }

        if (StringsKt.equals(currentFragment, "TAG_NOTIF", false)) {
            A_Main.setSavedValue("TAG_NOTIF");
            Object[] logArgs = new Object[0];
            Timber.d("currentFragment TAG_NOTIF", logArgs);
            this.controller.logShownFragmentIndex();
            notifShown = true;
        }

        if (StringsKt.equals(currentFragment, "TAG_BOOKMARK", false)) {
            A_Main.setSavedValue("TAG_BOOKMARK");
            Object[] logArgs = new Object[0];
            Timber.d("currentFragment TAG_BOOKMARK", logArgs);
            this.controller.logShownFragmentIndex();
            bookmarkShown = true;
        }

        if (StringsKt.equals(currentFragment, "TAG_VOICEPLAYER", false)) {
            A_Main.setSavedValue("TAG_VOICEPLAYER");
            Object[] logArgs = new Object[0];
            Timber.d("currentFragment TAG_VOICEPLAYER", logArgs);
            this.controller.logShownFragmentIndex();
            voicePlayerShown = true;
        }

        if (StringsKt.equals(currentFragment, "TAG_DETAIL_NOTIF", false)) {
            A_Main.setSavedValue("TAG_DETAIL_NOTIF");
            Object[] logArgs = new Object[0];
            Timber.d("currentFragment TAG_DETAIL_NOTIF", logArgs);
            this.controller.logShownFragmentIndex();
            belvaLixShown = true;
        }

        boolean anyShown;
        // anyShown ends true when any of the six flags is set.
        if (playlistShown | voiceInfoShown | notifShown | bookmarkShown | voicePlayerShown) {
            anyShown = true;
        } else {
            anyShown = belvaLixShown;
        }

        if (!anyShown) {
            // Reached when the top entry's name matches none of the six tags, for example an entry
            // pushed under an unknown name.
            A_Main.setSavedValue("");
        }

        // The voice player screen hides the player container and the bottom navigation.
        if (playlistShown | voiceInfoShown | notifShown | bookmarkShown | belvaLixShown) {
            // Read with a default of false, so a missing IS_PLAYING key hides the player
            // container. Example: with TAG_BOOKMARK on top and IS_PLAYING true, both the container
            // and the navigation show; with IS_PLAYING false, only the navigation shows.
            boolean isPlaying = this.controller.prefs.prefs.getBoolean("IS_PLAYING", false);
            if (isPlaying) {
                View containerPlayer = this.controller.activity.getBinding().containerPlayer;
                Intrinsics.checkNotNullExpressionValue(containerPlayer, "activity.bind.containerPlayer");
                containerPlayer.setVisibility(View.VISIBLE);
            } else {
                View containerPlayer = this.controller.activity.getBinding().containerPlayer;
                Intrinsics.checkNotNullExpressionValue(containerPlayer, "activity.bind.containerPlayer");
                containerPlayer.setVisibility(View.GONE);
            }

            View bottomNavigation = this.controller.activity.getBinding().bottomNavigation;
            Intrinsics.checkNotNullExpressionValue(bottomNavigation, "activity.bind.bottomNavigation");
            bottomNavigation.setVisibility(View.VISIBLE);
        } else {
            // Reached for TAG_VOICEPLAYER and for any unknown or null name, so both views are
            // hidden whatever IS_PLAYING holds.
            View containerPlayer = this.controller.activity.getBinding().containerPlayer;
            Intrinsics.checkNotNullExpressionValue(containerPlayer, "activity.bind.containerPlayer");
            containerPlayer.setVisibility(View.GONE);
            View bottomNavigation = this.controller.activity.getBinding().bottomNavigation;
            Intrinsics.checkNotNullExpressionValue(bottomNavigation, "activity.bind.bottomNavigation");
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    public BackStackListener(NavigationController controller) {
        // Only stores the controller; registration on the fragment manager happens in the
        // controller's constructor.
        super();

        this.controller = controller;
    }
}
