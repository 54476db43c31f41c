/*
 * Shows one stored notification's title and url in a detail screen and marks it as seen.
 * onCreateView builds the binding by hand from the inflated layout, and onViewCreated fills it in.
 * It then launches a coroutine that writes the seen state to the database, broadcasts it,
 * refreshes the shortcut badge and cancels the system notification whose id is notif.index.
 */
package app.belvalix.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragment
import app.model.Track
import app.ui.binding.PlaybackRowBinding
import kotlinx.coroutines.launch
import valmebex.punjabi.ui.ext.uShortcutBadger
import valmebex.swedish.R

class BelvaLixFragment(val notif: Track) : BaseFragment() {

    // The system recreates a fragment through a no-argument constructor; A_Main then clears the
    // restored stack, so this empty notification is never shown.
    constructor() : this(Track(null, null, 0))

    /**
     * Set in onCreateView; onViewCreated reads it afterwards, and any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlaybackRowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the view is not attached to the container; the root is
        // cast to ConstraintLayout below and fails with ClassCastException if the layout's root is
        // anything else.
        return LayoutInflater.from(context).inflate(R.layout.f_detail_notif, null).run {
            // A missing view fails with the name of its id
            fun <T : View> requiredView(id: Int): T =
                findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            val btnBack: ImageButton = requiredView(R.id.btnBack)
            val fakeStatusbarView: View = requiredView(R.id.fake_statusbar_view)
            val progressDashboardMenu: ProgressBar = requiredView(R.id.progressDashboardMenu)
            val toolbarNotif: ConstraintLayout = requiredView(R.id.toolbarNotif)
            val tvBody: TextView = requiredView(R.id.tvBody)
            val tvTitle: TextView = requiredView(R.id.tvTitle)
            val tvToolbarTitle: TextView = requiredView(R.id.tvToolbarTitle)

            // Arguments are positional, so their order must match the binding's constructor;
            // swapping tvTitle and tvBody would swap which text lands where.
            PlaybackRowBinding(this as ConstraintLayout, btnBack, fakeStatusbarView, progressDashboardMenu, toolbarNotif, tvTitle, tvBody, tvToolbarTitle)
        }.also { binding = it }.rootLayout
    }

    override fun clearViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The url is shown as the body text beneath the title.
        binding.titleView.text = notif.title
        binding.subtitleView.text = notif.url

        // The database update runs before the broadcast and the badge refresh, so the badge count
        // is computed after this notification is stored as seen.
        scope.launch {
            // 1 marks the notification as seen
            notif.progress = 1
            roomDB.notificationDao().update(notif)
            val intent = Intent().setAction(resources.getString(R.string.broadcast_seen_notif))
            activity?.sendBroadcast(intent)
            uShortcutBadger(roomDB, activity)
            (activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notif.index)
        }

        // The listener holds this fragment, so its clicks act on this screen's state.
        binding.playButton.setOnClickListener(RetryClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(logTag,"onActivityCreated()")
        // Without this, the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
