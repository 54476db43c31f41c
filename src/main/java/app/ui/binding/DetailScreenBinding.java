/*
 * Holds typed references to the views of one inflated detail screen so callers avoid repeated
 * lookups. bind takes the layout's root view, casts it to ConstraintLayout and finds each child by
 * id. It then passes all sixteen views to the constructor in parameter order. The fields are final
 * and set once, so a binding always points at the views under the root it was made from.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import valmebex.swedish.R;

public final class DetailScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final WebView webView;

    /**
     * Parameters are matched by position, so bind's argument list must keep this order. Swapping
     * two views of the same type, such as titleView and subtitleView, compiles but binds the wrong
     * widget.
     */
    public DetailScreenBinding(ConstraintLayout rootLayout, ImageButton backButton, ImageButton shareButton,
                                ConstraintLayout bodyLayout, ConstraintLayout headerLayout,
                                View divider, Guideline topGuideline, Guideline bottomGuideline,
                                ImageView imageView, LinearLayout infoLayout, ProgressBar progressBar,
                                TextView titleView, TextView subtitleView, TextView dateView, TextView summaryView,
                                WebView webView)
    {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.summaryView = summaryView;
        this.webView = webView;
    }

    /** Binds the views of layout f_voice_info. */
    @NonNull
    public static DetailScreenBinding bind(@NonNull View view) {
        // The root must itself be a ConstraintLayout, or the cast throws ClassCastException. Each
        // findViewById result takes the type of its parameter, so a view of another class under an
        // id fails the same way. findViewById returns null for an id that is not in the layout,
        // and that null then reaches a @NonNull field.
        return new DetailScreenBinding((ConstraintLayout) view, view.findViewById(R.id.backButton),
                view.findViewById(R.id.shareButton), view.findViewById(R.id.bodyLayout), view.findViewById(R.id.headerLayout),
                view.findViewById(R.id.divider), view.findViewById(R.id.topGuideline), view.findViewById(R.id.bottomGuideline),
                view.findViewById(R.id.imageView), view.findViewById(R.id.infoLayout), view.findViewById(R.id.progressBar),
                view.findViewById(R.id.titleView), view.findViewById(R.id.subtitleView), view.findViewById(R.id.dateView),
                view.findViewById(R.id.summaryView), view.findViewById(R.id.webView));
    }
}
