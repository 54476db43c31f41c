/*
 * Keeps eight views of a playback row as final fields, all supplied by the caller through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlaybackRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView durationView;

    /**
     * Parameters are positional. titleView, subtitleView and durationView are adjacent TextViews,
     * so swapping them compiles but shows text in the wrong place.
     */
    public PlaybackRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageButton playButton,
                               @NonNull View divider, @NonNull ProgressBar progressBar,
                               @NonNull ConstraintLayout infoLayout, @NonNull TextView titleView,
                               @NonNull TextView subtitleView, @NonNull TextView durationView)
    {
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.divider = divider;
        this.progressBar = progressBar;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
    }
}
