package app.model

/**
 * A stored push notification: title, body (url) and date (duration) of a Track row.
 */
typealias NotificationItem = Track
