/*
 * Handles clicks on the notification list screen, with id choosing one of four actions on a
 * NotifFragment held as target. Action 0 opens the settings dialog. Action 1 enters edit mode and
 * shows check icons on visible rows; action 2 leaves it, restoring toolbars and row colours and
 * reloading the list. Action 3 toggles between selecting and unselecting every item. The
 * fragment's loaded flag records which way action 3 goes next, and action 1 resets it to false.
 * Both the rows on screen and the Track objects in the controller's data are updated, then the
 * controller gets its data again to rebuild.
 */
package app.notif;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.ui.binding.ListScreenBinding;
import app.model.Track;
import app.settings.NotificationSettingsDialog;
import app.notif.NotifFragment;
import app.notif.NotifModelBase;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.ui.notif.EC_Notif;
import valmebex.swedish.R;

public final class ClickAction implements View.OnClickListener {
    // Selects which click action this instance performs
    public final int id;
    public final Object target;
    
    
    /**
     * target is cast to NotifFragment in every action, so any other type throws ClassCastException
     * on click.
     */
    public ClickAction(final int id, Object self) {
        this.id = id;
        this.target = self;
    }
    
    
    @Override
    public final void onClick(View it) {
        switch (id)
        {
            case 0:
            
                // The child fragment manager ties the dialog to this fragment rather than to its
                // activity.
                final NotificationSettingsDialog dialog = new NotificationSettingsDialog();
                dialog.show(((NotifFragment)target).getChildFragmentManager(), "");
                return;
            
            case 1:
                /////////////EDIT UI SECTION//////////////////
                NotifFragment.enterEditMode((NotifFragment)target);
    
                // Set check icon visible
                for (final NotifModelBase.ViewHolder vh : ((NotifFragment)target).getNotifController().getVisibleHolders()) {
                    // Only holders currently on screen are touched here; setData below rebuilds
                    // the whole list after the controller's edit mode is on.
                    NotifFragment.setCheckIcon(vh, false);
                    vh.getIvCheck2().setVisibility(View.VISIBLE);
                }
    
                ((NotifFragment)target).getNotifController().setEditMode(true);
                ((NotifFragment)target).loaded = false;
    
                ((NotifFragment)target).getBinding().refreshButton.setImageResource(R.drawable.ic_select_all);
    
                // loaded is now false, so the next action 3 tap selects every item, matching the
                // select-all icon just set; passing the controller its own current data rebuilds
                // the list.
                final NotifFragment notifFragment = ((NotifFragment)target);
                final EC_Notif ecNotif = (EC_Notif)notifFragment.getNotifController();
                ecNotif.setData((notifFragment).getNotifController().getCurrentData());
                return;
            case 2:
                final ViewGroup toolbarNotifMore = ((NotifFragment)target).getBinding().toolbarNotifMore;
                Intrinsics.checkExpressionValueIsNotNull(toolbarNotifMore, "bind.toolbarNotifMore");
                toolbarNotifMore.setVisibility(View.INVISIBLE);
                ((NotifFragment)target).getBinding().emptyView.setBackgroundColor(((NotifFragment)target).getResources().getColor(R.color.colorPrimary));
                final ViewGroup toolbarNotif = ((NotifFragment)target).getBinding().toolbarNotif;
                Intrinsics.checkExpressionValueIsNotNull(toolbarNotif, "bind.toolbarNotif");
                toolbarNotif.setVisibility(View.VISIBLE);
    
                final NotifFragment current = (NotifFragment)target;
                // XOR with true flips editMode, so true becomes false.
                current.editMode = current.editMode ^ true;
                current.getNotifController().setEditMode(false);
    
                // Uncheck items and undo selection color
                for(final NotifModelBase.ViewHolder vh : ((NotifFragment)target).getNotifController().getVisibleHolders()) {
                    // Visible rows lose the check and the selection colour that action 3 may have
                    // set.
                    NotifFragment.setCheckIcon(vh, false);
                    vh.getContainer2().setBackgroundColor(((NotifFragment)this.target).getResources().getColor(R.color.transparent));
                }
    
                // The reload runs after editMode was flipped; BroadcastCallback branch 1 likewise
                // reloads only while editMode is false.
                NotifFragment.loadNotifications((NotifFragment)target);
                NotifFragment.clearSelection((NotifFragment)target);
                return;
            case 3:
                final NotifFragment fragment = (NotifFragment)this.target;
                final TypedEpoxyController controller = fragment.ecNotif;
                // An unassigned ecNotif throws an uninitialized-property exception; a null
                // currentData returns with nothing changed, loaded included.
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ecNotif");
                }
    
                final Iterable currentData = (List)controller.getCurrentData();
                if (currentData == null) {
                    return;
                }
                Intrinsics.checkExpressionValueIsNotNull(currentData, "ecNotif.currentData?:let { return}");
    
                // Toggle between selecting and unselecting all items
                int icon = R.drawable.ic_select_all;
                final ImageButton selectButton;
                // Example with five items: loaded false means the else branch marks all five,
                // fills selectedItems and shows the unselect icon; loaded flips to true and the
                // label reads 5 selected. The next tap takes this branch and returns to 0
                // selected.
                if (fragment.loaded) {
                    final EC_Notif visibleController = fragment.ecNotif;
                    if (visibleController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ecNotif");
                    }
                    for (final NotifModelBase.ViewHolder holder : visibleController.getVisibleHolders()) {
                        if (holder == null) {
                            Intrinsics.checkNotNullParameter(null, "holder");
                        }
                        // Visible rows go back to the grey outline icon and a transparent
                        // background.
                        holder.getIvCheck2().setImageResource(R.drawable.bg_circle_stroke_grey);
                        holder.getContainer2().setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                    }
                    fragment.selectedItems.clear();
                    final Iterator<Track> selectedIterator = fragment.selectedItems.iterator();
                    while (selectedIterator.hasNext()) {
                        selectedIterator.next().selected = false;
                    }
                    // Every Track in the current data is marked unselected, including rows not on
                    // screen.
                    final Iterator dataIterator = currentData.iterator();
                    while (dataIterator.hasNext()) {
                        ((Track)dataIterator.next()).selected = false;
                    }
                    final ListScreenBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                    }
                    selectButton = binding.refreshButton;
                } else {
                    final EC_Notif visibleController = fragment.ecNotif;
                    if (visibleController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ecNotif");
                    }
                    for (final NotifModelBase.ViewHolder holder : visibleController.getVisibleHolders()) {
                        // Visible rows get the grey selected background and a filled check icon.
                        holder.getContainer2().setBackgroundColor(fragment.getResources().getColor(R.color.md_grey_900));
                        holder.getIvCheck2().setImageResource(R.drawable.ic_check_circle_24px);
                    }
                    // Clearing first means repeated select-all taps never duplicate entries;
                    // selectedItems ends up holding every item of the current data, in order.
                    fragment.selectedItems.clear();
                    final List selected = fragment.selectedItems;
                    final TypedEpoxyController dataSource = fragment.ecNotif;
                    if (dataSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ecNotif");
                    }
                    // A null list at this point throws.
                    final List allData = (List)dataSource.getCurrentData();
                    if (allData == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(allData, "ecNotif.currentData!!");
                    selected.addAll(new ArrayList(allData));
                    final Iterator dataIterator = currentData.iterator();
                    while (dataIterator.hasNext()) {
                        ((Track)dataIterator.next()).selected = true;
                    }
                    final ListScreenBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                    }
                    selectButton = binding.refreshButton;
                    icon = R.drawable.ic_unselect_all;
                }
                // The icon stays ic_select_all after unselecting and becomes ic_unselect_all after
                // selecting.
                selectButton.setImageResource(icon);
                fragment.loaded ^= true;
                final ListScreenBinding bind = fragment.binding;
                if (bind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                }
                // Label and selectedCount both take the size after the toggle: the full item count
                // or 0.
                bind.tvSelectedCount.setText(fragment.selectedItems.size() + " selected");
                fragment.selectedCount = fragment.selectedItems.size();
                final TypedEpoxyController dataController = fragment.ecNotif;
                if (dataController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ecNotif");
                }
                // The same list whose Track flags were just changed is handed back, so rows
                // rebuild with their new selected state.
                dataController.setData(currentData);
                return;
            default:
            throw null;
        }
    }
    
}
