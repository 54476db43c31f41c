/*
 * Receives push messages and marks a new notification in PrefsStore. It takes the title and body
 * from the data payload, or else from the notification payload. A coroutine stores them as a
 * NotificationItem in the shared SpRoomDB, which is built here under its class lock if BaseApp has
 * not built it yet. It then updates the launcher badge and, unless silenced, broadcasts the
 * arrival, posts a high-priority notification that opens A_Main with the row id, and briefly wakes
 * a dark screen.
 */
package valmebex.punjabi.network

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager

import app.model.NotificationItem
import app.util.LoggingExceptionHandler
import app.util.PrefsStore

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import androidx.room.Room
import androidx.core.app.NotificationCompat

import valmebex.punjabi.ui.ext.uShortcutBadger

import valmebex.punjabi.database.SpRoomDB
import valmebex.punjabi.ui.A_Main
import valmebex.swedish.R
import timber.log.Timber

class MFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The standalone Job is not tied to the callback, so launched work continues after
     * onMessageReceived returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job() + LoggingExceptionHandler(CoroutineExceptionHandler))

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // Mark that a new notification has arrived
        val prefs = PrefsStore(this)
        // Set before any payload check, so even an empty message marks a new notification.
        prefs.putBoolean("PREF_IS_NEW_NOTIF", true)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: ${remoteMessage.data}")
            updateNotifData(remoteMessage.data["title"], remoteMessage.data["body"], prefs)
        }

        // Check if message contains a notification payload; when the data payload gave a title or
        // body, the message is already stored above.
        if (remoteMessage.data["title"] == null && remoteMessage.data["body"] == null) remoteMessage.notification?.let {
            // Example: with data {"x":"1"} plus a notification payload, updateNotifData runs
            // twice. The first call has two nulls and stores nothing; the second stores the
            // notification's title and body.
            Timber.d("Message Notification: ${remoteMessage.notification}")
            updateNotifData(remoteMessage.notification?.title, remoteMessage.notification?.body, prefs)
        }
    }

    /**
     * The token is only logged here.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
    }

    fun updateNotifData(title: String?, body: String?, prefs: PrefsStore) {
        scope.launch {
            // The application context lets the database outlive this service instance.
            val applicationContext = this@MFirebaseMessagingService.applicationContext
            // This uses the same lazy setup as BaseApp.database, because the service can run
            // without any activity having touched the database.
            // Under the class lock, so two messages at once build one database.
            synchronized(SpRoomDB::class.java) {
                if (SpRoomDB.instance == null) {
                    val builder = Room.databaseBuilder(applicationContext, SpRoomDB::class.java, "wiz-database")
                    builder.fallbackToDestructiveMigration()
                    SpRoomDB.instance = builder.build()
                }
            }
            // The instance is non-null here because the synchronized block built it if it was
            // missing.
            val database = SpRoomDB.instance as SpRoomDB
            val time = System.currentTimeMillis()

            // store the notification, keeping whichever of title and body is present
            var insertNotification: Long? = if (title == null || body != null) {
                null
            } else {
                database.getPlaylistDao().insert(NotificationItem(title, null, time))
            }
            if (title == null && body != null) {
                insertNotification = database.getPlaylistDao().insert(NotificationItem(null, body, time))
            }
            if (title != null && body != null) {
                insertNotification = database.getPlaylistDao().insert(NotificationItem(title, body, time))
            }
            // Runs even when nothing was inserted, so the badge is refreshed either way.
            uShortcutBadger(database, this@MFirebaseMessagingService)

            if (!prefs.preferences.getBoolean("PREF_IS_NOTIF_SILENCE", false) && insertNotification != null) {
                val notificationId = insertNotification
                val context: Context = this@MFirebaseMessagingService
                val manager = context.getSystemService("notification") as NotificationManager
                val intent = Intent(context, A_Main::class.java)
                // The row id serves as the request code, the notify id and the click extra.
                // Example: id 42 gives requestCode 42 and NOTIF_CLICK "42", so each row keeps its
                // own PendingIntent and notification. toInt truncates ids beyond the Int range.
                val requestCode = notificationId.toInt()
                val bundle = Bundle()
                bundle.putString("NOTIF_CLICK", notificationId.toString())
                intent.putExtras(bundle)
                val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                val builder = NotificationCompat.Builder(context, "valmebex.punjabi.general_channel")
                builder.setStyle(NotificationCompat.BigTextStyle())
                val currentTimeMillis = System.currentTimeMillis()
                builder.setWhen(currentTimeMillis)
                builder.setSmallIcon(R.drawable.ic_headset_24px)
                builder.setContentTitle(title)
                builder.setContentText(body)
                builder.setAutoCancel(true)
                builder.setContentIntent(pendingIntent)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                // All defaults (sound, vibration, lights); this also sets the show-lights flag.
                builder.setDefaults(Notification.DEFAULT_ALL)
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                if (Build.VERSION.SDK_INT >= 26) {
                    // The channel must exist before notify on API 26 and above. Creating it again
                    // with the same id keeps the user's settings for that channel.
                    val channel = NotificationChannel("valmebex.punjabi.general_channel",
                            "valmebex.punjabi.general_channel", 4)
                    channel.enableVibration(true)
                    (context.getSystemService("notification") as NotificationManager).createNotificationChannel(channel)
                }

                Timber.d("sendBroadcastNewNotif()")
                val broadcastIntent = Intent()
                broadcastIntent.action = context.getString(R.string.broadcast_new_notif)
                context.sendBroadcast(broadcastIntent)
                // The broadcast goes out before the notification is posted.
                manager.notify(requestCode, builder.build())

                Timber.d("Wake Screen")
                val powerManager = context.getSystemService("power") as PowerManager
                if (!powerManager.isInteractive) {
                    // Wakes the screen only when it is off. The timed acquire releases the lock
                    // after 3000 ms.
                    powerManager.newWakeLock(268435462, "SpeakPunjabi: Wake Screen!").acquire(3000L)
                }
            }
        }
    }
}
