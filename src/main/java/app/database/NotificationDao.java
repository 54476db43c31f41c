/*
 * Declares the notification DAO purely by inheriting every operation from NotificationQueries.
 */
package app.database;

public interface NotificationDao extends NotificationQueries {
}
