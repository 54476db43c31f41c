package app.browse

import com.nex3z.notificationbadge.NotificationBadge
import valmebex.punjabi.ui.A_Main

internal suspend fun updateNotifDotCoroutine(main: A_Main) {
    val list = main.roomDB.notificationDao().getNotificationsList()
    // With no stored notifications the badge is cleared rather than showing a count of zero.
    if(list.isNotEmpty())
        NotificationBadge.f(main.binding.badge, list.size, false, 2)
    else
        NotificationBadge.d(main.binding.badge, false, 1)
}
