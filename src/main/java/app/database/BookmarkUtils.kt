/*
 * Checks whether a name is bookmarked by querying the page DAO.
 */
package app.database

import valmebex.punjabi.database.SpRoomDB

object BookmarkUtils {

    suspend fun isBookmarked(db: SpRoomDB, name: String?): Boolean {
        // Any non-null row means bookmarked; null means not.
        return db.pageDao().isBookmarked(name) != null
    }
}
