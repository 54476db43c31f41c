/*
 * On click, writes the fragment's selected items through insertAll, then reloads every
 * notification into the controller. It clears the new-notification preference and broadcasts that
 * change. The selection is cleared only after the write that reads it.
 */
package app.notif

import android.content.Intent
import android.view.View
import kotlinx.coroutines.launch
import valmebex.swedish.R
import timber.log.Timber

class DeleteNotifsClickListener(val notifFragment: NotifFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        notifFragment.scope.launch {
            notifFragment.roomDB.notificationDao().insertAll(notifFragment.selectedItems)
            var notifList = notifFragment.roomDB.notificationDao().getAllNotifications()
            notifFragment.getNotifController().setData(notifList)
            // The info text is only made visible here and is never hidden on this path.
            if (notifList.isEmpty()) notifFragment.getBinding().tvInfo.visibility = View.VISIBLE
            // Clear the new-notification flag and tell the activity
            Timber.d("sendBroadcastNewNotif()")
            notifFragment.helper.prefs.edit().putBoolean("PREF_IS_NEW_NOTIF", false).apply()
            val intent = Intent().setAction(notifFragment.resources.getString(R.string.broadcast_new_notif))
            notifFragment.activity?.sendBroadcast(intent)
            NotifFragment.clearSelection(notifFragment)
        }
    }

}
