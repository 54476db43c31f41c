package app.database

import app.model.Info

/**
 * Bookmark table queries. Every call is suspend and runs off the main thread (RoomCoroutines).
 */
interface BookmarkDao {
    suspend fun insert(info: Info): Long

    suspend fun deleteBookmarks(bookmarks: List<Info>)

    suspend fun deleteBookmark(name: String?): Int

    suspend fun getBookmarks(): List<Info>

    /**
     * Returns null when no bookmark matches name.
     */
    suspend fun isBookmarked(name: String?): Info?
}
