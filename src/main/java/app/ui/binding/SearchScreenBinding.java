/*
 * Holds fifteen views of an inflated search screen. bind casts the root to ConstraintLayout and
 * fills the other fields by id in constructor order. The getters return the same objects under
 * their id names. Field names and ids differ, so the getters show which id each field holds:
 * titleView, for instance, comes from btnCancelSearch.
 */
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

import valmebex.swedish.R;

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

    /**
     * Filled from tvToolbarTitle, the last lookup in bind.
     */
    @NonNull
    public final TextView footerView;

    /**
     * Positional, like bind's argument list; a reorder here must be mirrored there.
     */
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

    /** Binds the views of layout f_playlist. */
    @NonNull
    public static SearchScreenBinding bind(@NonNull View view) {
        // The third lookup, btnDeleteKeyword, lands in filterButton, and the fourth, btnSearch, in
        // clearButton. A missing id gives null, and a view of another class than its parameter
        // makes the call throw ClassCastException.
        return new SearchScreenBinding((ConstraintLayout) view, view.findViewById(R.id.btnBack),
                view.findViewById(R.id.btnCancelSearch), view.findViewById(R.id.btnDeleteKeyword), view.findViewById(R.id.btnSearch),
                view.findViewById(R.id.constraintLayout), view.findViewById(R.id.containerSearch), view.findViewById(R.id.containerToolbar),
                view.findViewById(R.id.etSearch), view.findViewById(R.id.fake_statusbar_view), view.findViewById(R.id.progressDashboardMenu),
                view.findViewById(R.id.recyclerView), view.findViewById(R.id.swipeRefresh), view.findViewById(R.id.tvHomeInfo),
                view.findViewById(R.id.tvToolbarTitle));
    }

    // The views under their layout ids.
    @NonNull public ConstraintLayout getRoot() { return rootLayout; }
    @NonNull public ImageButton getBtnBack() { return backButton; }
    @NonNull public TextView getBtnCancelSearch() { return titleView; }
    @NonNull public ImageButton getBtnDeleteKeyword() { return filterButton; }
    @NonNull public ImageButton getBtnSearch() { return clearButton; }
    @NonNull public LinearLayout getContainerSearch() { return tabsLayout; }
    @NonNull public ConstraintLayout getContainerToolbar() { return contentLayout; }
    @NonNull public EditText getEtSearch() { return queryField; }
    /**
     * Returns the same EditText as getEtSearch.
     */
    @NonNull public EditText getSearchField() { return queryField; }
    @NonNull public SwipeRefreshLayout getSwipeRefresh() { return refreshLayout; }
    @NonNull public TextView getTvHomeInfo() { return headerView; }
}
