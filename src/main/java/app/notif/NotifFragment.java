/*
 * Shows a list of Track notifications in an Epoxy recycler view and lets the user select several
 * of them in an edit mode. onCreateView builds the binding from the layout, and onViewCreated then
 * creates the EC_Notif controller, wires the buttons, starts a LoadNotifJob in the fragment's
 * scope and sets up two broadcast callbacks. Selection state lives in four places that
 * toggleSelection updates together: selectedCount, selectedItems, the Track's selected flag and
 * the controller's data. The binding and controller are null until onCreateView and onViewCreated
 * have run, so the static helpers must not be called earlier.
 */
package app.notif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import app.base.BaseFragment;
import app.belvalix.ui.BelvaLixFragment;
import app.keys.BackKeyListener;
import app.model.Track;
import app.notif.NotifModelBase.ViewHolder;
import app.ui.DividerItemDecoration;
import app.ui.binding.ListScreenBinding;
import app.util.AppHelpers;

import valmebex.punjabi.ui.notif.EC_Notif;
import valmebex.punjabi.util.BroadcastUtil;
import valmebex.swedish.R;

public final class NotifFragment extends BaseFragment {

    /**
     * While true, item clicks toggle selection instead of opening the detail screen; enterEditMode
     * flips it.
     */
    public boolean editMode;
    public boolean loaded;
    /**
     * Kept equal to the size of selectedItems by toggleSelection and shown in labelView as "N
     * selected"; clearSelection resets it to zero.
     */
    public int selectedCount;

    public final List<Track> selectedItems;
    /**
     * Holder of the item most recently opened in the detail screen, stored just before that
     * fragment is added.
     */
    public ViewHolder pendingHolder;
    /**
     * Null until onViewCreated creates the controller.
     */
    public EC_Notif ecNotif;
    /**
     * Null until onCreateView finds every required view.
     */
    public ListScreenBinding binding;

    @Override
    public void clearViews() {
    }

    /**
     * Returns the field without a check, so calling this before onCreateView yields null.
     */
    public final ListScreenBinding getBinding() {
        return this.binding;
    }

    public final EC_Notif getNotifController() {
        return this.ecNotif;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached to container here; the fragment
        // framework attaches the returned root.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.f_notif, null);
        // Each lookup records its id so a missing view can be reported by name.
        int missingId = R.id.btnCancelDelete;
        TextView btnCancelDelete = (TextView) view.findViewById(R.id.btnCancelDelete);
        if (btnCancelDelete != null) {
            missingId = R.id.btnEdit;
            TextView btnEdit = (TextView) view.findViewById(R.id.btnEdit);
            if (btnEdit != null) {
                missingId = R.id.fake_statusbar_view;
                View fakeStatusbarView = view.findViewById(R.id.fake_statusbar_view);
                if (fakeStatusbarView != null) {
                    missingId = R.id.ivSelectAll;
                    ImageButton ivSelectAll = (ImageButton) view.findViewById(R.id.ivSelectAll);
                    if (ivSelectAll != null) {
                        missingId = R.id.progressDashboardMenu;
                        ProgressBar progressDashboardMenu = (ProgressBar) view.findViewById(R.id.progressDashboardMenu);
                        if (progressDashboardMenu != null) {
                            missingId = R.id.rvNotif;
                            EpoxyRecyclerView rvNotif = (EpoxyRecyclerView) view.findViewById(R.id.rvNotif);
                            if (rvNotif != null) {
                                missingId = R.id.toolbarNotif;
                                ConstraintLayout toolbarNotif = (ConstraintLayout) view.findViewById(R.id.toolbarNotif);
                                if (toolbarNotif != null) {
                                    missingId = R.id.toolbarNotifMore;
                                    ConstraintLayout toolbarNotifMore = (ConstraintLayout) view.findViewById(R.id.toolbarNotifMore);
                                    if (toolbarNotifMore != null) {
                                        missingId = R.id.tvDelete;
                                        ImageButton tvDelete = (ImageButton) view.findViewById(R.id.tvDelete);
                                        if (tvDelete != null) {
                                            missingId = R.id.tvDeleteCount;
                                            TextView tvDeleteCount = (TextView) view.findViewById(R.id.tvDeleteCount);
                                            if (tvDeleteCount != null) {
                                                missingId = R.id.tvInfo;
                                                TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
                                                if (tvInfo != null) {
                                                    missingId = R.id.tvSetting;
                                                    ImageButton tvSetting = (ImageButton) view.findViewById(R.id.tvSetting);
                                                    if (tvSetting != null) {
                                                        missingId = R.id.tvToolbarTitle;
                                                        TextView tvToolbarTitle = (TextView) view.findViewById(R.id.tvToolbarTitle);
                                                        if (tvToolbarTitle != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the cast assumes the layout's root element is a
                                                            // ConstraintLayout.
                                                            ListScreenBinding binding = new ListScreenBinding((ConstraintLayout) view,
                                                                    btnCancelDelete, btnEdit, fakeStatusbarView, ivSelectAll,
                                                                    progressDashboardMenu, rvNotif, toolbarNotif, toolbarNotifMore,
                                                                    tvDelete, tvDeleteCount, tvInfo, tvSetting, tvToolbarTitle);
                                                            this.binding = binding;
                                                            return binding.rootLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still holds that lookup's id.
        // For example, if tvInfo is absent, missingId was set to R.id.tvInfo just before the
        // failing lookup, so the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back key leaves edit mode first, otherwise closes the screen.
        final class BackAction implements Function0<Unit> {
            BackAction() {
            }

            @Override
            public Unit invoke() {
                NotifFragment fragment = NotifFragment.this;
                if (fragment.editMode) {
                    fragment.getBinding().titleView.performClick();
                } else {
                    // The activity is null once the fragment is detached, and then the back key
                    // has no further effect.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        final BackAction backAction = new BackAction();
        // The root view only receives key events while it has focus, so it is made focusable and
        // focused before the listener is attached.
        if (this.getView() != null) {
            this.getView().setFocusableInTouchMode(true);
            this.getView().requestFocus();
            this.getView().setOnKeyListener(new BackKeyListener(backAction));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getContext();
        // getContext is null only when the fragment is not attached to a host.
        if (context == null) {
            throw new NullPointerException();
        }
        this.ecNotif = new EC_Notif(context, null, new EC_Notif.Listener() {
            @Override
            public void onItemClick(int position, Track item, ViewHolder holder) {
                // In edit mode a tap selects or deselects. Otherwise the holder is remembered and
                // the detail fragment for the item is added under the tag "TAG_DETAIL_NOTIF".
                if (NotifFragment.this.editMode) {
                    toggleSelection(NotifFragment.this, item, holder, position);
                } else {
                    NotifFragment.this.pendingHolder = holder;
                    AppHelpers.addFragment(NotifFragment.this, new BelvaLixFragment(item), "TAG_DETAIL_NOTIF");
                }
            }

            @Override
            public void onItemLongClick(int position, Track item, ViewHolder holder) {
                // The guard matters because enterEditMode toggles the flag; the long-pressed item
                // then becomes a selection.
                if (!NotifFragment.this.editMode) {
                    enterEditMode(NotifFragment.this);
                }

                toggleSelection(NotifFragment.this, item, holder, position);
            }
        });
        this.getNotifController().setDebugLoggingEnabled(true);
        this.getBinding().recyclerView.setController(this.getNotifController());
        EpoxyRecyclerView recyclerView = this.getBinding().recyclerView;
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), 1, false);
        Drawable divider = recyclerView.getResources().getDrawable(R.drawable.thin_line);
        // A missing divider aborts setup here, before any click listener, load job or broadcast
        // callback is set.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            decoration.divider = divider;
            recyclerView.addItemDecoration(decoration);
            // One ClickAction class serves four views, and its first argument chooses which action
            // runs.
            this.getBinding().actionButton.setOnClickListener(new ClickAction(0, this));
            this.getBinding().subtitleView.setOnClickListener(new ClickAction(1, this));
            this.getBinding().titleView.setOnClickListener(new ClickAction(2, this));
            this.getBinding().backButton.setOnClickListener(new DeleteNotifsClickListener(this));
            this.getBinding().refreshButton.setOnClickListener(new ClickAction(3, this));
            // First load of the list; loadNotifications starts the same kind of job on later
            // requests.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotifJob(this, null));
            // One BroadcastUtil for each broadcast action string from resources, each paired with
            // BroadcastCallback variant 0 or 1. Neither reference is kept by the fragment.
            new BroadcastUtil(this.getActivity(), this.getResources().getString(R.string.broadcast_seen_notif), new BroadcastCallback(0, this));
            new BroadcastUtil(this.getActivity(), this.getResources().getString(R.string.broadcast_new_notif), new BroadcastCallback(1, this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Calls super, then logs and asks for an options menu.
        super.onActivityCreated(savedInstanceState);
        Log.i(this.getLogTag(), "onActivityCreated()");
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call starts a separate coroutine in the fragment's scope, and nothing here cancels an
     * earlier one.
     */
    public static final void loadNotifications(NotifFragment fragment) {
        BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotifJob(fragment, null));
    }

    /**
     * The item's current selected flag decides the direction. Example: with selectedCount 2 and an
     * unselected item, the count becomes 3, the label reads "3 selected", the item is added, and
     * the row turns md_grey_900 with a check icon. The element at index in the controller's data
     * is then given the opposite of item.selected, and setData re-renders the list.
     */
    public static final void toggleSelection(NotifFragment fragment, Track item, ViewHolder holder, int index) {
        if (item.selected) {
            --fragment.selectedCount;
            fragment.getBinding().labelView.setText(String.valueOf(fragment.selectedCount) + " selected");
            fragment.selectedItems.remove(item);
            holder.getContainer2().setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
            holder.getIvCheck2().setImageResource(R.drawable.bg_circle_stroke_grey);
        } else {
            ++fragment.selectedCount;
            fragment.getBinding().labelView.setText(String.valueOf(fragment.selectedCount) + " selected");
            fragment.selectedItems.add(item);
            holder.getContainer2().setBackgroundColor(fragment.getResources().getColor(R.color.md_grey_900));
            holder.getIvCheck2().setImageResource(R.drawable.ic_check_circle_24px);
        }

        // index must lie within the controller's current data, or get throws. When the data is
        // null, no flag changes and null is passed back to setData.
        List localData = (List) fragment.getNotifController().getCurrentData();
        Track itemData = localData != null ? (Track) localData.get(index) : null;
        if (itemData != null) {
            itemData.selected = !item.selected;
        }

        fragment.getNotifController().setData(localData);
    }

    public static final void enterEditMode(NotifFragment fragment) {
        // Shows the footer and hides contentLayout; INVISIBLE keeps its space in the layout.
        ViewGroup footerLayout = fragment.getBinding().footerLayout;
        footerLayout.setVisibility(View.VISIBLE);
        fragment.getBinding().emptyView.setBackgroundColor(fragment.getResources().getColor(R.color.md_grey_800));
        ViewGroup contentLayout = fragment.getBinding().contentLayout;
        contentLayout.setVisibility(View.INVISIBLE);
        // Toggled rather than set, so this must only be called while editMode is false. The
        // controller is switched to edit mode unconditionally.
        fragment.editMode ^= true;
        EC_Notif controller = fragment.getNotifController();
        controller.setEditMode(true);
    }

    /**
     * Resets only the count, label and list. Tracks keep their selected flags, and row visuals are
     * not changed here.
     */
    public static final void clearSelection(NotifFragment fragment) {
        fragment.getBinding().labelView.setText("0 selected");
        fragment.selectedCount = 0;
        fragment.selectedItems.clear();
    }

    /**
     * Uses the same two drawables as toggleSelection for the selected and unselected states.
     */
    public static final void setCheckIcon(ViewHolder holder, boolean isSelected) {
        holder.getIvCheck2().setImageResource(isSelected ? R.drawable.ic_check_circle_24px : R.drawable.bg_circle_stroke_grey);
    }

    public NotifFragment() {
        // Created at construction, so selectedItems is non-null before any lifecycle callback
        // runs.
        this.selectedItems = (List) (new ArrayList());
    }
}
