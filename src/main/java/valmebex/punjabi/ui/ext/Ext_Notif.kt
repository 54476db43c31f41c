package valmebex.punjabi.ui.ext

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger
import valmebex.punjabi.database.SpRoomDB

/**
 * Puts the number of unseen notifications on the launcher icon; a count of 0 removes the badge.
 */
suspend fun uShortcutBadger(db: SpRoomDB?, ctx: Context?) {
    // Returns without touching the badge when either argument is null.
    if (db == null || ctx == null) return
    ShortcutBadger.applyCount(ctx, db.playlistDao().getNewNotification().size)
}
