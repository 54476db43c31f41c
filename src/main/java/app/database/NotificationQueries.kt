package app.database

import app.model.Track

/**
 * The notif table queries of NotificationDao. insertAll runs the delete statement on each row.
 */
interface NotificationQueries {
    suspend fun insert(notification: Track): Long

    suspend fun insertAll(notifications: List<Track>)

    suspend fun update(notification: Track)

    suspend fun getAllNotifications(): List<Track>

    suspend fun getNotificationsList(): List<Track>

    suspend fun getNewNotification(): List<Track>

    /**
     * Returns null when no notification has this id.
     */
    suspend fun geNotification(id: Int): Track?
}
