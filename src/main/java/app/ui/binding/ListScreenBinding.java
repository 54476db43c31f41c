/*
 * Keeps references to fourteen views of a list screen. Views reach it through the constructor,
 * which also stores five of them a second time under layout-id names. No lookup happens here, so
 * the caller decides which view fills each parameter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ListScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final ImageButton refreshButton;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final TextView messageView;

    /** The same views under their layout ids. */
    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final EpoxyRecyclerView rvNotif;

    @NonNull
    public final ConstraintLayout toolbarNotif;

    @NonNull
    public final ConstraintLayout toolbarNotifMore;

    @NonNull
    public final TextView tvSelectedCount;

    /**
     * All fourteen parameters are positional and several neighbours share a type, such as
     * titleView and subtitleView, so a swapped argument compiles without warning.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleView,
                              @NonNull TextView subtitleView, @NonNull View emptyView,
                              @NonNull ImageButton refreshButton, @NonNull ProgressBar loadingBar,
                              @NonNull EpoxyRecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
                              @NonNull ConstraintLayout footerLayout, @NonNull ImageButton backButton,
                              @NonNull TextView labelView, @NonNull TextView detailView, @NonNull ImageButton actionButton,
                              @NonNull TextView messageView)
    {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.emptyView = emptyView;
        this.refreshButton = refreshButton;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.labelView = labelView;
        this.detailView = detailView;
        this.actionButton = actionButton;
        this.messageView = messageView;
        // Each alias is the same object as its source field: tvInfo is detailView, rvNotif is
        // recyclerView, toolbarNotif is contentLayout, toolbarNotifMore is footerLayout and
        // tvSelectedCount is labelView. Text or visibility set under either name shows on the one
        // view.
        this.tvInfo = detailView;
        this.rvNotif = recyclerView;
        this.toolbarNotif = contentLayout;
        this.toolbarNotifMore = footerLayout;
        this.tvSelectedCount = labelView;
    }
}
