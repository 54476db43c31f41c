package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class SearchScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageButton filterButton;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText queryField;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final TextView footerView;

    public SearchScreenBinding(ConstraintLayout rootLayout, ImageButton backButton, TextView titleView,
                                ImageButton filterButton, ImageButton clearButton,
                                ConstraintLayout toolbarLayout, LinearLayout tabsLayout,
                                ConstraintLayout contentLayout, EditText queryField, View divider,
                                ProgressBar progressBar, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                TextView headerView, TextView footerView)
    {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleView = titleView;
        this.filterButton = filterButton;
        this.clearButton = clearButton;
        this.toolbarLayout = toolbarLayout;
        this.tabsLayout = tabsLayout;
        this.contentLayout = contentLayout;
        this.queryField = queryField;
        this.divider = divider;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
        this.footerView = footerView;
    }
}
