package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class MainScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    public MainScreenBinding(ConstraintLayout rootLayout, TextView titleView, TextView subtitleView,
                              ImageButton backButton, TextView statusView,
                              ImageButton searchButton,
                              FrameLayout bannerFrame, LinearLayout tabsLayout,
                              EditText searchField, View divider, ImageButton clearButton, EpoxyRecyclerView recyclerView,
                              ConstraintLayout contentLayout, ConstraintLayout toolbarLayout, ImageButton moreButton,
                              TextView firstLabel, TextView secondLabel, TextView thirdLabel)
    {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.backButton = backButton;
        this.statusView = statusView;
        this.searchButton = searchButton;
        this.bannerFrame = bannerFrame;
        this.tabsLayout = tabsLayout;
        this.searchField = searchField;
        this.divider = divider;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.moreButton = moreButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
