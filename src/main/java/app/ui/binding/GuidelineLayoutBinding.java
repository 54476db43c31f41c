package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class GuidelineLayoutBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView footerView;

    public GuidelineLayoutBinding(ConstraintLayout rootLayout, TextView titleView, FrameLayout iconFrame,
                                   TextView subtitleView, ConstraintLayout contentLayout, Guideline startGuideline,
                                   Guideline endGuideline, TextView footerView)
    {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconFrame = iconFrame;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.footerView = footerView;
    }
}
