/*
 * Looks up the main activity's views once, by id, from the layout's root LinearLayout and keeps
 * them in final fields. Other code reaches them through these fields, such as containerPlayer for
 * the mini player or btnBookmark for the bookmarks tab, without searching the tree again. The
 * constructor is private, so instances come only from bind.
 */
package app.core.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nex3z.notificationbadge.NotificationBadge;

import valmebex.punjabi.util.MediaSeekBar;
import valmebex.swedish.R;

/**
 * Views of activity_main: the screen container, the mini player and the bottom bar.
 */
public final class ActivityMainBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View container;

    @NonNull
    public final View containerPlayer;

    @NonNull
    public final MediaSeekBar seekbarFloating;

    @NonNull
    public final ImageView ivVoiceImageFloating;

    @NonNull
    public final TextView tvTitleFloating;

    @NonNull
    public final TextView tvNicknameFloating;

    @NonNull
    public final ImageView ivPlayPauseFloating;

    @NonNull
    public final View ivCloseMiniPlayer;

    @NonNull
    public final View bottomNavigation;

    @NonNull
    public final View btnHome;

    @NonNull
    public final View btnBookmark;

    @NonNull
    public final View btnNotif;

    @NonNull
    public final ImageView ivNotif;

    @NonNull
    public final NotificationBadge badgeNotif;

    /** badgeNotif under its short name. */
    @NonNull
    public final NotificationBadge badge;

    /**
     * Each findViewById searches the whole tree under root. badge is assigned after badgeNotif has
     * been read, so the two fields hold the same view object.
     */
    private ActivityMainBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.container = root.findViewById(R.id.container);
        this.containerPlayer = root.findViewById(R.id.containerPlayer);
        this.seekbarFloating = root.findViewById(R.id.seekbarFloating);
        this.ivVoiceImageFloating = root.findViewById(R.id.ivVoiceImageFloating);
        this.tvTitleFloating = root.findViewById(R.id.tvTitleFloating);
        this.tvNicknameFloating = root.findViewById(R.id.tvNicknameFloating);
        this.ivPlayPauseFloating = root.findViewById(R.id.ivPlayPauseFloating);
        this.ivCloseMiniPlayer = root.findViewById(R.id.ivCloseMiniPlayer);
        this.bottomNavigation = root.findViewById(R.id.bottomNavigation);
        this.btnHome = root.findViewById(R.id.btnHome);
        this.btnBookmark = root.findViewById(R.id.btnBookmark);
        this.btnNotif = root.findViewById(R.id.btnNotif);
        this.ivNotif = root.findViewById(R.id.ivNotif);
        this.badgeNotif = root.findViewById(R.id.badgeNotif);
        this.badge = this.badgeNotif;
    }

    /**
     * rootView is cast to LinearLayout before any lookup, so a root of another class throws
     * ClassCastException here.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView);
    }

    /**
     * Returns the same LinearLayout that was passed to bind.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
