/*
 * Handles search and menu clicks for a PlaylistFragment, chosen by the which code: opening the
 * about screen under the tag TAG_ABOUT, opening the search bar with the keyboard forced up,
 * closing it again, or clearing the search text. Swipe refresh is turned off when code 1 opens the
 * search bar and back on when code 2 closes it, so that flag stays in step only if both go through
 * these codes. Any other code throws NullPointerException.
 */
package app.playlist.items

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.browse.AboutFragment
import app.playlist.items.PlaylistFragment
import app.util.AppHelpers

class ActionClickListener(val which: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> AppHelpers.addFragment(target as PlaylistFragment, AboutFragment(), "TAG_ABOUT")
            1 -> (target as PlaylistFragment).apply {
                setSwipeRefreshEnabled(false)
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                binding.searchField.requestFocus()
                toggleSearchBar()
            }
            2 -> (target as PlaylistFragment).apply {
                setSwipeRefreshEnabled(true)
                binding.searchField.setText("")
                if (view.context is Activity) {
                    val inputService = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputService.hideSoftInputFromWindow(view.windowToken, 0)
                }
                toggleSearchBar() // hide search bar
            }
            3 -> (target as PlaylistFragment).binding.searchField.setText("")
            else -> throw NullPointerException()
        }
    }
}
