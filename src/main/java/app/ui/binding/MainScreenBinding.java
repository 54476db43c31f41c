/*
 * Holds the eighteen views of an inflated screen. bind casts the root to ConstraintLayout and
 * fills the remaining seventeen fields by id in constructor order. Each field's content is
 * therefore set by its position in bind, not by its name. The getters at the end return the same
 * objects under their id names, and they are the way to tell which id a field holds.
 */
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

import valmebex.swedish.R;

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

    /**
     * Filled by bind from the id containerBanner.
     */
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

    /**
     * Filled by bind from the id tvToolbarTitle, the last argument.
     */
    @NonNull
    public final TextView thirdLabel;

    /**
     * Positional: the second argument lands in titleView, the third in subtitleView, and so on.
     * Reordering here without reordering bind moves every id to a different field.
     */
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

    /** Binds the views of layout f_bookmark. */
    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        // Example of the positional mapping: the fourth argument, btnDeleteKeyword, becomes
        // backButton, and the fifth, btnEdit, becomes statusView, which is why getBtnEdit returns
        // statusView. Each result is cast to its parameter's type, so btnEdit must be a TextView
        // and tvDelete an ImageButton in the layout, or bind throws ClassCastException.
        return new MainScreenBinding((ConstraintLayout) view, view.findViewById(R.id.btnCancelDelete),
                view.findViewById(R.id.btnCancelSearch), view.findViewById(R.id.btnDeleteKeyword), view.findViewById(R.id.btnEdit),
                view.findViewById(R.id.btnSearch), view.findViewById(R.id.containerBanner), view.findViewById(R.id.containerSearch),
                view.findViewById(R.id.etSearch), view.findViewById(R.id.fake_statusbar_view), view.findViewById(R.id.ivSelectAll),
                view.findViewById(R.id.rvBookmark), view.findViewById(R.id.tbBookmark), view.findViewById(R.id.tbBookmarkMore),
                view.findViewById(R.id.tvDelete), view.findViewById(R.id.tvDeleteCount), view.findViewById(R.id.tvInfo),
                view.findViewById(R.id.tvToolbarTitle));
    }

    // The views under their layout ids.
    @NonNull public ConstraintLayout getRoot() { return rootLayout; }
    /**
     * Each getter returns the field that bind filled from the id in the getter's name, so it hands
     * back that same object.
     */
    @NonNull public TextView getBtnCancelDelete() { return titleView; }
    @NonNull public TextView getBtnCancelSearch() { return subtitleView; }
    @NonNull public ImageButton getBtnDeleteKeyword() { return backButton; }
    @NonNull public TextView getBtnEdit() { return statusView; }
    @NonNull public ImageButton getBtnSearch() { return searchButton; }
    @NonNull public LinearLayout getContainerSearch() { return tabsLayout; }
    @NonNull public EditText getEtSearch() { return searchField; }
    /**
     * Returns divider, the view found under fake_statusbar_view.
     */
    @NonNull public View getFakeStatusbarView() { return divider; }
    @NonNull public ImageButton getIvSelectAll() { return clearButton; }
    @NonNull public EpoxyRecyclerView getRvBookmark() { return recyclerView; }
    @NonNull public ConstraintLayout getTbBookmark() { return contentLayout; }
    @NonNull public ConstraintLayout getTbBookmarkMore() { return toolbarLayout; }
    @NonNull public ImageButton getTvDelete() { return moreButton; }
    @NonNull public TextView getTvDeleteCount() { return firstLabel; }
    @NonNull public TextView getTvInfo() { return secondLabel; }
}
