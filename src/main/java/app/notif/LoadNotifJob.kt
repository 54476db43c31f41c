/*
 * Loads every stored notification into the fragment's controller. It shows tvInfo only when there
 * are none, and scrolls the list to the top outside edit mode.
 */
package app.notif

import android.view.View
import app.model.Track
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

final class LoadNotifJob(val notifFragment: NotifFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val notif: List<Track> = notifFragment.roomDB.notificationDao().getAllNotifications()
        if (notif.isEmpty()) {
            notifFragment.getBinding().tvInfo.visibility = View.VISIBLE
        } else {
            notifFragment.getBinding().tvInfo.visibility = View.GONE
        }
        notifFragment.getNotifController().setData(notif)
        // In edit mode the list keeps its scroll position, and an empty list is never scrolled.
        if (!notifFragment.editMode){
            if (notif.isNotEmpty()){
                notifFragment.getBinding().rvNotif.scrollToPosition(0)
            }
        }
    }

}
