/*
 * Builds the media playback notification for MusicService. On construction it gets the
 * NotificationManager, makes the five transport actions as media-button pending intents, and
 * cancels any notification under id Int.MAX_VALUE. Each buildNotification call makes sure the
 * channel exists on API 26 and up, links a MediaStyle to the session token, and fills the title,
 * subtitle and artwork from the MediaDescriptionCompat. The buttons are chosen from the playback
 * state, so a new notification is needed whenever that state changes. The caller must post the
 * returned Notification, because this class never calls notify.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.session.MediaButtonReceiver
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import valmebex.punjabi.ui.A_Main
import valmebex.punjabi.util.audio_app.server.MusicService
import valmebex.swedish.R
import timber.log.Timber

class MediaNotificationHelper(private val service: MusicService) {

    /**
     * This has to stay above the init block, which reads it; property initializers and init blocks
     * run in the order they are declared.
     */
    val notificationManager: NotificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Initialize actions...
    private val playAction = NotificationCompat.Action(R.drawable.ic_play_arrow_white_24dp, service.resources.getString(R.string.label_play), MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PLAY))
    /**
     * Each action's pending intent is delivered by MediaButtonReceiver as a media-button event for
     * its PlaybackStateCompat action, so taps go to the media session and not to this class.
     */
    private val pauseAction = NotificationCompat.Action( R.drawable.ic_pause_24px, service.resources.getString(R.string.label_pause), MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PAUSE) )
    private val skipNextAction = NotificationCompat.Action(R.drawable.ic_skip_next_white_24dp, service.resources.getString(R.string.label_next), MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT) )
    private val skipPreviousAction = NotificationCompat.Action(R.drawable.ic_skip_previous_white_24dp, service.resources.getString(R.string.label_previous), MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) )
    private val stopAction = NotificationCompat.Action(R.drawable.ic_stop_24px, service.resources.getString(R.string.label_stop), MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_STOP) )

    /**
     * Cancel the existing notification
     */
    init {
        notificationManager.cancel(Int.MAX_VALUE)
    }
    /**
     * This method builds notification Instance
     *
     */
    fun buildNotification(state: PlaybackStateCompat, token: MediaSessionCompat.Token, description: MediaDescriptionCompat, bitmap: Bitmap?): Notification {
        // Only STATE_PLAYING counts as playing; buffering, paused and stopped states all get the
        // play button.
        val isPlaying = state.state == PlaybackStateCompat.STATE_PLAYING

        // Create channel for new devices
        // generate channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel is created only on the first call, and later calls reuse it. The system
            // keeps a channel's settings once it exists, so editing the name, importance, light or
            // vibration below has no effect on devices that already have the channel.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                val name = service.resources.getString(R.string.app_name)
                val description = service.resources.getString(R.string.channel_description)
                // IMPORTANCE_LOW posts the notification without sound.
                val importance = NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
                mChannel.description = description
                mChannel.enableLights(true);
                // Sets the notification light color for notifications posted to this
                // channel, if the device supports this feature.
                mChannel.lightColor = Color.RED;
                mChannel.enableVibration(true)

                mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

                notificationManager.createNotificationChannel(mChannel)
                Timber.d("createChannel: New channel created")
            } else {
                Timber.d("createChannel: Existing channel reused")
            }
        }

        // Below API 26 NotificationCompat ignores the channel id, so every version goes through
        // this same builder.
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)

        // Setup MediaStyle, this will reuse MediaSession instance and provide sound buttons
        val mediaStyle = MediaStyle()
        // The session token ties the notification to the media session, which lets the system show
        // that session's metadata and controls.
        mediaStyle.setMediaSession(token)
        // Set buttons to be displayed in compact mode
        mediaStyle.setShowActionsInCompactView(0, 1, 2)
        builder.setStyle(mediaStyle)
        // Set colors
        builder.setColor(androidx.core.content.ContextCompat.getColor(service, R.color.colorAccent))

        // Set small icon
        builder.setSmallIcon(R.drawable.ic_audiotrack_grey_24dp)

        // Setup open app action
        val openIntent = Intent(service, A_Main::class.java)
        // SINGLE_TOP reuses A_Main when it is already at the top of its task, instead of stacking
        // a new copy.
        openIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with this request code and makes
        // a fresh one on every build.
        val pendingOpen = PendingIntent.getActivity(service, Int.MAX_VALUE, openIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        builder.setContentIntent(pendingOpen)
        // Setup title & subtitle
        builder.setContentTitle(description.title)
        builder.setContentText(description.subtitle)
        // Setup image
        builder.setLargeIcon(bitmap)
        // Setup broadcasts on notification cancelled
        val contentDeleteIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_REWIND)
        builder.setDeleteIntent(contentDeleteIntent)
        // Show the notification in full on the lockscreen
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // Setup prev action
        if (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0.toLong())
            // The order actions are added sets what compact indices 0, 1 and 2 show. With both
            // skip actions allowed, the order is previous, play/pause, next, stop, so compact view
            // shows previous, play/pause and next. Without previous, the list starts at
            // play/pause, so compact view shows play/pause, next and stop.
            builder.addAction(skipPreviousAction)

        // This slot is added on every build: pause while playing, play otherwise.
        builder.addAction(if (isPlaying) pauseAction else playAction)
        // Setup next action
        if (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0.toLong())
            builder.addAction(skipNextAction)

        // Stop is always added last, after whichever skip actions the state allows.
        builder.addAction(stopAction)

        val notification = builder.build()
        return notification
    }

    companion object {
        /**
         * The same id is used both to look up the channel and to build the notification. Changing
         * it creates a second channel on devices that already have the old one.
         */
        private const val CHANNEL_ID = "com.example.radio.music_channel"
    }
}
