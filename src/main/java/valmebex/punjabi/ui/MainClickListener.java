/*
 * Handles clicks on the main activity, with id choosing one of six actions on an A_Main held as
 * target. These toggle playback, open a player fragment that resumes the saved album, switch to
 * the notification, bookmark or playlist screen, or hide the floating player and destroy it. The
 * screen switches compare the static A_Main.savedValue with the screen's tag, so tapping the
 * screen already marked there does nothing.
 */
package valmebex.punjabi.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.bookmark.BookmarkFragment;
import app.media.PlayerFragment;
import app.notif.NotifFragment;
import app.playlist.items.PlaylistFragment;
import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.ui.A_Main;
import valmebex.punjabi.util.audio_app.client.MediaBrowserHelper;

public final class MainClickListener implements View.OnClickListener {
    // Selects which click action this instance performs
    public final int id;
    public final Object target;

    public MainClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(id) {
            case 0:
                ((A_Main)this.target).togglePlayback();
                break;
            case 1:
                // A null target throws; the album id falls back to the given default when absent,
                // and a null result throws before the bundle is built.
                A_Main activity = (A_Main)this.target;
                if (activity == null) {
                    Intrinsics.checkNotNullParameter(null, "$this$resumeVoice");
                }
                String albumId = activity.getPrefs().preferences.getString("SAVED_ALBUM_ID_S", "");
                if (albumId == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(albumId, "prefs.getPrefs().getStri\u2026T.SAVED_ALBUM_ID_S, \"\")!!");
                // The new PlayerFragment gets the saved album id and IS_RESUME true, then is added
                // under TAG_VOICEPLAYER.
                Bundle bundle = new Bundle();
                bundle.putString("ALBUM_ID_S", albumId);
                bundle.putBoolean("IS_RESUME", true);
                Fragment fragment = new PlayerFragment();
                fragment.setArguments(bundle);
                AppHelpers.addFragment(activity, fragment, "TAG_VOICEPLAYER");
                break;
            case 2:
                // Cases 2 to 4 share this pattern: a fresh fragment replaces the current one only
                // when savedValue differs from its tag.
                if (!Intrinsics.areEqual(A_Main.savedValue, "TAG_NOTIF")) {
                    AppHelpers.replaceFragment((A_Main)this.target, new NotifFragment(), "TAG_NOTIF");
                }
                break;
            case 3:
                if (!Intrinsics.areEqual(A_Main.savedValue, "TAG_BOOKMARK")) {
                    AppHelpers.replaceFragment((A_Main)this.target, new BookmarkFragment(), "TAG_BOOKMARK");
                }
                break;
            case 4:
                if (!Intrinsics.areEqual(A_Main.savedValue, "TAG_PLAYLIST")) {
                    AppHelpers.replaceFragment((A_Main)this.target, new PlaylistFragment(), "TAG_PLAYLIST");
                }
                break;
            case 5:
                // The container is hidden before the helper check, so an unassigned
                // mediaBrowserHelper throws after the view is already gone.
                View containerPlayer = ((A_Main)this.target).getBinding().containerPlayer;
                Intrinsics.checkExpressionValueIsNotNull(containerPlayer, "bind.containerPlayer");
                containerPlayer.setVisibility(View.GONE);
                MediaBrowserHelper helper = ((A_Main)this.target).mediaBrowserHelper;
                if (helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaBrowserHelper");
                }

                helper.destroyPlayer();
                break;
            default:
                // Ids outside 0 to 5 throw a NullPointerException via throw null.
                throw null;
        }

    }
}
