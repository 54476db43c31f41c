/*
 * Keeps fourteen views of a settings row as final fields set once by the constructor; the caller
 * supplies the views, and none is looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * primarySwitch and secondarySwitch are both SwitchCompat and adjacent parameters, so only
     * their position tells them apart.
     */
    @NonNull
    public final SwitchCompat primarySwitch;

    @NonNull
    public final SwitchCompat secondarySwitch;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final View topDivider;

    /**
     * Parameter order differs from field order. container, a FrameLayout, comes first and
     * rootLayout fifth, and contentFrame is another FrameLayout. Callers must follow this
     * signature, not the field list, or the two frames swap without a compile error.
     */
    public SettingsRowBinding(@NonNull FrameLayout container, @NonNull View topDivider, @NonNull View bottomDivider,
                               @NonNull ImageButton closeButton, @NonNull ConstraintLayout rootLayout,
                               @NonNull FrameLayout contentFrame, @NonNull ProgressBar progressBar,
                               @NonNull SwitchCompat primarySwitch, @NonNull SwitchCompat secondarySwitch,
                               @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView,
                               @NonNull TextView captionView, @NonNull TextView footerView)
    {
        // Each assignment stands alone, so the order of these lines does not matter.
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.container = container;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.footerView = footerView;
    }
}
