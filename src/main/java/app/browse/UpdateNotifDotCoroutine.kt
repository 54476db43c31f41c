package app.browse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valmebex.punjabi.ui.A_Main

internal suspend fun updateNotifDotCoroutine(main: A_Main) {
    val list = main.roomDB.notificationDao().getNotificationsList()
    withContext(Dispatchers.Main) {
        // With no unseen notifications the badge is cleared rather than showing a count of zero.
        if(list.isNotEmpty())
            main.binding.badge.setNumber(list.size)
        else
            main.binding.badge.clear()
    }
}
