/*
 * Handles clicks on the bookmark screen, picking one of six actions by the which code: entering
 * edit mode, opening or closing the search bar with the soft keyboard, clearing the search text,
 * leaving edit mode, or toggling select-all. Every branch casts target to BookmarkFragment and
 * works on its binding, its ecBookmark list and its selection state, so target must be that
 * fragment. Branches that change row state restyle the visible holders directly and then pass the
 * list back through setData. Any other code throws NullPointerException.
 */
package app.bookmark

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import app.model.Station
import app.bookmark.BookmarkFragment
import app.bookmark.BookmarkFragment.Companion.updateCheckIcon
import valmebex.swedish.R

class BookmarkScreenClickListener(val which: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            // Entering edit mode resets each visible row to unchecked and shows its check icon,
            // then sets pendingRefresh to false to match the select-all icon, so the first
            // select-all press (code 5) selects rather than clears.
            0 -> ({
                with(target as BookmarkFragment) {
                    enterEditMode()
                    for (holder in ecBookmark.getVisibleHolders()) {
                        updateCheckIcon(holder, false)
                        holder.ivCheck3.visibility = View.VISIBLE
                    }
                    ecBookmark.setEditMode(true)
                    pendingRefresh = false
                    bind.clearButton.setImageResource(R.drawable.ic_select_all)
                    ecBookmark.setData(ecBookmark.getCurrentData())
                }
            })()
            1 -> ({
                // SHOW_FORCED raises the keyboard for the search field focused below; code 2 hides
                // it again.
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                with(target as BookmarkFragment) {
                    bind.searchField.requestFocus()
                    toggleSearchBar()
                }
            })()
            2 -> ({
                // The keyboard is hidden only when the view's context is an Activity; the search
                // bar is toggled either way.
                if (view.context is Activity) {
                    val inputService = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputService.hideSoftInputFromWindow(view.windowToken, 0)
                }
                (target as BookmarkFragment).toggleSearchBar() // hide search bar
            })()
            3 -> (target as BookmarkFragment).bind.searchField.setText("")
            4 -> ({
                with(target as BookmarkFragment) {
                    bind.tbBookmarkMore.visibility = View.INVISIBLE
                    bind.tbBookmark.visibility = View.VISIBLE
                    bind.divider.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                    // editMode is flipped rather than set, so this branch turns it off only when
                    // the fragment is already in edit mode; the list view's own flag is set to
                    // false outright.
                    editMode = !editMode
                    ecBookmark.setEditMode(false)
                    for (holder in ecBookmark.getVisibleHolders()) {
                        updateCheckIcon(holder, false)
                        holder.container3.setBackgroundColor(resources.getColor(R.color.transparent))
                    }
                    // Every station is marked inactive before the list is rebound, so no row is
                    // drawn as selected; a null list skips the loop and is passed on as null.
                    val list  = ecBookmark.getCurrentData() as List<Station>?
                    list?.forEach { bookmark -> bookmark.active = false }
                    ecBookmark.setData(list)
                    clearSelection()
                }
            })()
            5 -> ({
                with(target as BookmarkFragment) {
                    val list = ecBookmark.getCurrentData() as List<Station>?
                    if (list != null) {
                        val clearButton: ImageButton
                        var icon = R.drawable.ic_select_all
                        // pendingRefresh true means everything is selected, so this branch clears
                        // the rows, the selection and the active flags and keeps the select-all
                        // icon; false selects all and switches to the unselect-all icon.
                        if (this.pendingRefresh) {
                            for (holder in ecBookmark.getVisibleHolders()) {
                                holder.ivCheck3.setImageResource(R.drawable.bg_circle_stroke_grey)
                                holder.container3.setBackgroundColor(resources.getColor(R.color.transparent))
                            }
                            selectedItems.clear()
                            selectedItems.forEach { station: Station -> station.active = false }
                            list.forEach { station: Station -> station.active = false }
                            clearButton = bind.clearButton
                        } else {
                            for (holder in ecBookmark.getVisibleHolders()) {
                                holder.container3.setBackgroundColor(resources.getColor(R.color.md_grey_900))
                                holder.ivCheck3.setImageResource(R.drawable.ic_check_circle_24px)
                            }
                            selectedItems.clear()
                            selectedItems.addAll(ArrayList<Station>((ecBookmark.getCurrentData() as List<Station>?)!!))
                            list.forEach { station: Station -> station.active = true }
                            clearButton = bind.clearButton
                            icon = R.drawable.ic_unselect_all
                        }
                        clearButton.setImageResource(icon)
                        // Example: with 12 stations and pendingRefresh false, a press selects all
                        // 12, shows "12 selected" and sets pendingRefresh to true; the next press
                        // clears them and shows "0 selected".
                        pendingRefresh = !pendingRefresh


                        bind.firstLabel.text = "${selectedItems.size} selected"
                        selectedCount = selectedItems.size

                        // Rebinding passes back the list whose active flags were just changed.
                        ecBookmark.setData(list)
                    }
                }
            })()
            else -> throw NullPointerException()
        }
    }
}
