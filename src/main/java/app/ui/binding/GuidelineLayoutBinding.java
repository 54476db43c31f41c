/*
 * Keeps the eight views of an inflated layout as final fields. bind casts the root to
 * ConstraintLayout and finds the other seven views by id, in the constructor's parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import valmebex.swedish.R;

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

    /**
     * Only assigns the fields; no view is checked or changed.
     */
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

    /** Binds the views of layout f_about. */
    @NonNull
    public static GuidelineLayoutBinding bind(@NonNull View view) {
        // An id that is not in the layout gives null from findViewById. A view whose class differs
        // from the matching parameter's type throws ClassCastException here.
        return new GuidelineLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.titleView),
                view.findViewById(R.id.iconFrame), view.findViewById(R.id.subtitleView), view.findViewById(R.id.contentLayout),
                view.findViewById(R.id.startGuideline), view.findViewById(R.id.endGuideline), view.findViewById(R.id.footerView));
    }
}
