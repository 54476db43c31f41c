/*
 * Shows the user's bookmarked stations in a list and lets the user search them or select several
 * for deletion. onCreateView builds the binding, and onViewCreated then wires the adapter
 * listener, the search field, the toolbar buttons and a broadcast receiver, and launches a
 * coroutine that loads the bookmarks. Selection state is kept in editMode, selectedCount and
 * selectedItems; toggleSelection updates these together with each station's active flag and the
 * row's look. DeleteBookmarksClickListener reads selectedItems and then calls clearSelection, so
 * bind and ecBookmark must be set before either of them runs.
 */
package app.bookmark

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.jakewharton.rxbinding2.widget.RxTextView

import kotlinx.coroutines.launch

import app.base.BaseFragment
import app.model.Station
import app.playlist.items.PlaylistItemBase.PlaylistItemHolder
import app.ui.binding.MainScreenBinding as FBookmarkBinding
import app.viewmodel.BookmarkViewModel as VM_Bookmark

import valmebex.punjabi.ui.A_Main
import valmebex.punjabi.ui.bookmark.EC_Bookmark
import valmebex.punjabi.util.BroadcastUtil
import valmebex.swedish.R

class BookmarkFragment : BaseFragment() {

    /**
     * Set in onCreateView; as a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: FBookmarkBinding
    lateinit var vm: VM_Bookmark
    lateinit var ecBookmark: EC_Bookmark
    /**
     * Starts false, so the first toggleSearchBar call shows the search container.
     */
    private var searchVisible = false
    internal var editMode = false
    /**
     * Kept in step with selectedItems by toggleSelection and reset to 0 by clearSelection; the
     * delete-count label always shows this number.
     */
    internal var selectedCount = 0
    val selectedItems = mutableListOf<Station>()
    internal var pendingRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.f_bookmark, null)
        bind = FBookmarkBinding.bind(view)
        return bind.root
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup ViewModel
        vm = ViewModelProviders.of(this, VM_Bookmark.Factory(context!!)).get(VM_Bookmark::class.java)

        // Setup Adapter
        ecBookmark = EC_Bookmark(context!!, null, object : EC_Bookmark.Listener {
            // In edit mode a tap toggles the row's selection; otherwise the tap goes to
            // BookmarkClickListenerHelper with the adapter's current data, and nothing happens
            // while that data is null.
            override fun onItemClick(position: Int, model: Station, holder: PlaylistItemHolder) {
                if (editMode) {
                    toggleSelection(this@BookmarkFragment, model, holder, position)
                } else {
                    val data = ecBookmark.currentData
                    data?.let {
                        BookmarkClickListenerHelper.handle(this@BookmarkFragment, it, model)
                    }
                }
            }

            // A long press on a row while not editing both starts edit mode and selects that row
            // in one gesture.
            override fun onItemLongClick(position: Int, model: Station, holder: PlaylistItemHolder) {
                if (!editMode) {
                    enterEditMode()
                }
                toggleSelection(this@BookmarkFragment, model, holder, position)
            }
        })
        ecBookmark.setDebugLoggingEnabled(true)

        // RecyclerView
        bind.rvBookmark.setController(ecBookmark)
        // Reads IS_PLAYING with a default of false, so the player container stays hidden unless
        // the flag was stored as true.
        val isPlaying = helper().preferences.getBoolean("IS_PLAYING", false)
        val container = if (isPlaying) (activity as A_Main).bind.containerPlayer else (activity as A_Main).bind.containerPlayer
        container.visibility = if (isPlaying) View.VISIBLE else View.GONE

        val searchField = bind.etSearch
        // Every text change is turned into a String and handed to QueryCollector with this
        // fragment; the subscription goes into disposables so it is released along with the
        // others.
        val disposable = RxTextView.textChanges(searchField)
                .map(CharSequenceToString.INSTANCE)
                .subscribe(QueryCollector(this))
        disposables.add(disposable)

        // The list is set on the adapter before the info text is chosen, so the empty-state text
        // appears only once the load has finished.
        scope.launch {
            val data = vm.getBookmarks()
            ecBookmark.setData(data)
            // Show the info text only when there are no bookmarks
            if (data.isEmpty()) {
                bind.tvInfo.visibility = View.VISIBLE
                bind.tvInfo.visibility = View.VISIBLE
            } else {
                bind.tvInfo.visibility = View.GONE
                bind.tvInfo.visibility = View.GONE
            }
        }

        // All toolbar buttons share BookmarkScreenClickListener and are told apart only by the
        // index passed with this fragment.
        bind.btnEdit.setOnClickListener(BookmarkScreenClickListener(0, this))

        bind.btnSearch.setOnClickListener(BookmarkScreenClickListener(1, this))

        bind.btnCancelSearch.setOnClickListener(BookmarkScreenClickListener(2, this))

        bind.btnDeleteKeyword.setOnClickListener(BookmarkScreenClickListener(3, this))

        bind.btnCancelDelete.setOnClickListener(BookmarkScreenClickListener(4, this))

        // Delete button click listener
        bind.tvDelete.setOnClickListener(DeleteBookmarksClickListener(this))

        bind.ivSelectAll.setOnClickListener(BookmarkScreenClickListener(5, this))
        // Hands BroadcastUtil the action string from broadcast_bookmark_service and a receiver
        // bound to this fragment.
        BroadcastUtil(activity, resources.getString(R.string.broadcast_bookmark_service), BookmarkIntentReceiver(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(logTag, "onActivityCreated()")
        // Needed so the fragment gets options-menu callbacks from its activity.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {
    }

    // The view model and binding under the names the search job reads.
    fun getViewModel() = vm
    fun getBinding() = bind

    /**
     * The same info view serves both cases: "No result" while searching, the bookmarking hint
     * otherwise.
     */
    fun setEmptyText(searching: Boolean) {
        bind.tvInfo.text = if (searching) "No result" else "When you bookmark, they'll appear here"
    }

    @SuppressLint("SetTextI18n")
    fun enterEditMode() {
        bind.tbBookmarkMore.visibility = View.VISIBLE
        bind.fakeStatusbarView.setBackgroundColor(resources.getColor(R.color.md_grey_800))
        editMode = true
        ecBookmark.setEditMode(true)
    }

    @SuppressLint("SetTextI18n")
    fun toggleSearchBar() {
        // Toggle the visibility of the search container and the toolbar
        if (searchVisible) {
            bind.containerSearch.visibility = View.INVISIBLE
            bind.tbBookmark.visibility = View.VISIBLE
        } else {
            bind.containerSearch.visibility = View.VISIBLE
            bind.tbBookmark.visibility = View.INVISIBLE
        }

        // Flipped after the views change, so the flag describes what is now on screen.
        searchVisible = !searchVisible
    }

    /**
     * Only the count, the list and the label are reset (to "0 selected"); the stations' active
     * flags and edit mode are left unchanged.
     */
    fun clearSelection() {
        selectedCount = 0
        selectedItems.clear()
        bind.tvDeleteCount.text = "$selectedCount selected" // Update count label
    }

    companion object {

        /**
         * The branch is chosen by model.active. With two rows selected, tapping an inactive row
         * makes the count 3, the label "3 selected", the row grey and its icon a check; tapping it
         * again brings everything back to 2. The station at position in the adapter's current data
         * then has its active flag flipped, and the data is set again so the adapter redraws.
         */
        fun toggleSelection(fragment: BookmarkFragment, model: Station, holder: PlaylistItemHolder, position: Int) {
            if (!model.active) { // Add to selection
                fragment.selectedCount++
                fragment.bind.tvDeleteCount.text = "${fragment.selectedCount} selected" // Update count label
                fragment.selectedItems.add(model)
                holder.container.setBackgroundColor(fragment.resources.getColor(R.color.md_grey_900))
                updateCheckIcon(holder, true)
            } else { // Remove from selection
                fragment.selectedCount--
                fragment.bind.tvDeleteCount.text = "${fragment.selectedCount} selected" // Update count label
                fragment.selectedItems.remove(model)
                holder.container.setBackgroundColor(fragment.resources.getColor(R.color.transparent))
                updateCheckIcon(holder, false)
            }
            // Update the model's state and refresh the adapter
            val data = fragment.ecBookmark.currentData
            data.apply {
                data?.let {
                    it[position]?.active = !model.active
                }
            }
            fragment.ecBookmark.setData(data)
        }

        @JvmStatic
        fun updateCheckIcon(holder: PlaylistItemHolder, isSelected: Boolean) {
            val check = holder.ivCheck3
            check.setImageResource(if (isSelected) R.drawable.ic_check_circle_24px else R.drawable.bg_circle_stroke_grey)
        }
    }
}
