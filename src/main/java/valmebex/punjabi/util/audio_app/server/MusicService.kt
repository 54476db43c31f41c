/*
 * Runs audio playback as a media browser service. A MediaSessionCompat receives transport commands
 * through MediaSessionCallback, which keeps a queue and turns the current item into metadata,
 * preferring a downloaded station copy over the stream. playFromMetadata loads that metadata into
 * the lazily built player. updatePlaybackState then publishes the state to the session, to BaseApp
 * and in a UI broadcast, and drives the notification. While playing, progressRunnable broadcasts
 * progress every 100 ms and applies the saved repeat mode at the end of a track, and
 * NotificationUpdater loads album art with Glide and moves the service in and out of the
 * foreground.
 */
package valmebex.punjabi.util.audio_app.server

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log
import app.database.GetDownloadLambda
import app.model.Station
import app.notification.MediaNotificationHelper
import app.notification.player.PlayerListener
import app.util.PrefsStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.media.MediaBrowserServiceCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import p.f.b.b.b1.d0
import p.f.b.b.f1.p_2
import p.f.b.b.f1.u_2
import p.f.b.b.g1.a0
import p.f.b.b.r0
import p.f.b.b.r_2
import p.f.b.b.t_2
import p.f.b.b.v_2
import p.f.b.b.w_2
import valmebex.punjabi.base.BaseApp
import valmebex.swedish.R
import timber.log.Timber

class MusicService : MediaBrowserServiceCompat() {

    private lateinit var mediaSession: MediaSessionCompat

    /**
     * Last state passed to updatePlaybackState, using PlaybackStateCompat state values; it selects
     * the action mask published with that state.
     */
    private var playbackState = 0

    /**
     * Metadata last loaded into the player by playFromMetadata. It is null until the first play,
     * and the notification code reads it with !!, so a paused or playing update before any play
     * throws.
     */
    private var currentMetadata: MediaMetadataCompat? = null

    private lateinit var mediaNotificationManager: MediaNotificationHelper

    /**
     * Set by NotificationUpdater on the first playing notification and cleared only when a stopped
     * state is published. A pause therefore keeps it true, and the next play skips the start
     * request.
     */
    private var isForegroundService: Boolean = false

    /**
     * Root handed only to this app's own package; any other caller gets EMPTY_ROOT_ID, for which
     * onLoadChildren sends null and so lists nothing.
     */
    private val MEDIA_ROOT_ID = "media_root_id"
    private val EMPTY_ROOT_ID = "empty_root_id"

    /**
     * Handler() with no looper binds to the thread that first reads this value, and
     * progressRunnable is posted to it from then on.
     */
    private val handler = lazy {
        Handler()
    }

    private val databaseLazy = lazy {
        (application as BaseApp).database
    }

    private val prefsLazy = lazy {
        PrefsStore(this)
    }

    private val notificationUpdaterLazy = lazy {
        NotificationUpdater()
    }

    // Content type music, no flags, usage media
    private val audioAttributes = p.f.b.b.u0.i(2, 0, 1, null)

    /**
     * Built on the first getPlayer() call, which onCreate makes when it attaches the
     * PlayerListener, so one player serves the service for its whole life.
     */
    private val playerLazy = lazy {
        createPlayer()
    }


    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        Timber.d("onGetRoot()")
        return if (clientPackageName == applicationContext.packageName) BrowserRoot(MEDIA_ROOT_ID, null) else BrowserRoot(EMPTY_ROOT_ID, null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Timber.d("onLoadChildren() ParentId $parentId, result $result")

        if (TextUtils.equals(EMPTY_ROOT_ID, parentId)) {
            Timber.d("onLoadChildren() Browsing not allowed")
            result.sendResult(null)
            return
        }

        // Every allowed parent id gets the same flat list held by BaseApp; the id itself does not
        // filter anything.
        val list = (application as BaseApp).mediaItems

        result.sendResult(list)
        Timber.d("onLoadChildren() resultsize: ${list.size}")

    }

    override fun onCreate() {
        super.onCreate()

        // The session is created and activated before the player exists and kept in the field, so
        // callbacks and notifications reach it through getMediaSession().
        val mediaSession = MediaSessionCompat(this, "MusicService")
        mediaSession.setFlags(5)

        // Publish the session token to connected browsers
        val token = mediaSession.sessionToken
        // The token may be assigned only once: a second assignment on the same service throws
        // IllegalStateException rather than replacing the token that clients already hold.
        if (token == null) {
            throw IllegalArgumentException("Session token may not be null")
        }
        if (sessionToken != null) {
            throw IllegalStateException("The session token has already been set")
        }
        sessionToken = token

        mediaSession.setCallback(MediaSessionCallback())
        mediaSession.isActive = true

        this.mediaSession = mediaSession

        mediaNotificationManager = MediaNotificationHelper(this)
        // This first getPlayer() call builds the player through createPlayer, so the listener is
        // attached before any media is loaded.
        getPlayer().f0(PlayerListener(this))
    }

    override fun onDestroy() {
        // Ends the progress loop and releases the player, then deactivates the session before
        // releasing it so controllers stop sending commands to a released session.
        getHandler().removeCallbacks(progressRunnable)
        getPlayer().release()
        getMediaSession().isActive = false
        getMediaSession().release()

    }

    /**
     * Swiping the task away calls stop() on the player and then asks the service to end itself
     * with stopSelf().
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.d("onTaskRemoved: stopped")
        super.onTaskRemoved(rootIntent)
        getPlayer().stop()
        stopSelf()
    }


    /**
     * Builds the player from its track selector, renderers, load control, analytics and bandwidth
     * meter. It then applies audioAttributes and sets the starting focus command before handing
     * the player to playerLazy.
     */
    private fun createPlayer(): v_2 {
        val trackSelector = p.f.b.b.d1.d()
        val renderersFactory = t_2(this)
        val loadControl = r_2()
        val looper: Looper = a0.C()
        val analyticsFactory = p.f.b.b.t0.a.a_2()
        // The meter lives in a static field of w_2 and is built only while that field is empty.
        // The class lock stops two threads from both building it, so every player created in the
        // process shares one meter.
        val bandwidthMeter = synchronized(w_2::class.java) {
            if (w_2.a_4 == null) {
                val builder = p_2.a(this)
                w_2.a_4 = p_2(builder.a, builder.b, builder.c, builder.d, builder.e_3)
            }
            w_2.a_4
        }
        val player = r0(this, renderersFactory, trackSelector, loadControl, null, bandwidthMeter, analyticsFactory, looper)

        // Apply the audio attributes and let the player handle audio focus
        val attributes = audioAttributes
        player.e()
        // The attributes go to each renderer whose z() returns 1 and to every listener only when
        // this check on the player's current attributes fails; otherwise that work is skipped.
        if (!a0.b(player.w, attributes)) {
            player.w = attributes
            for (renderer in player.b) {
                if (renderer.z() == 1) {
                    val message = player.c.b(renderer)
                    message.e(3)
                    w_2.v(!message.j)
                    message.e = attributes
                    message.c()
                }
            }
            for (listener in player.g) {
                listener.k(attributes)
            }
        }

        val focusManager = player.m
        val playWhenReady = player.b0()
        val playerState = player.m()
        var playerCommand = 1
        if (!a0.b(focusManager.d, attributes)) {
            focusManager.d = attributes
            // Maps the usage field c to a focus gain value. For example, usage 11 gives 2 when
            // field a is 1 and 3 for any other a; usage 16 gives 4 only when a0.a_4 is at least
            // 19, and 2 otherwise.
            val focusGain = when (attributes.c) {
                0 -> {
                    Log.w(
                        "AudioFocusManager",
                        "Specify a proper usage in the audio attributes for audio focus handling. Using AUDIOFOCUS_GAIN by default."
                    )
                    1
                }
                1, 14 -> 1
                2, 4 -> 2
                3 -> 0
                11 -> if (attributes.a == 1) 2 else 3
                5, 6, 7, 8, 9, 10, 12, 13 -> 3
                16 -> if (a0.a_4 >= 19) 4 else 2
                else -> {
                    Log.w("AudioFocusManager", "Unidentified audio usage: ${attributes.c}")
                    0
                }
            }
            focusManager.f = focusGain
            w_2.f(
                focusGain == 1 || focusGain == 0,
                "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME."
            )
            // When the player should play and its state is 2 or 3, the command comes from
            // focusManager.b() and is applied at once, returning before the block below.
            if (playWhenReady && (playerState == 2 || playerState == 3)) {
                playerCommand = focusManager.b()
                player.d(player.b0(), playerCommand)
                return player
            }
        }
        // Otherwise the state and playWhenReady choose the command. State 1 keeps 1 if the player
        // should play and -1 if not; any other state asks focusManager.b() when it should play and
        // uses -1 when not.
        if (playerState == 1) {
            if (!playWhenReady) {
                playerCommand = -1
            }
        } else if (playWhenReady) {
            playerCommand = focusManager.b()
        } else {
            playerCommand = -1
        }
        player.d(player.b0(), playerCommand)
        return player

    }


    /**
     * Takes one of two paths. When metadata equals currentMetadata and d0() returns false, the
     * loaded source stays and only X(true) and a playing state are issued; otherwise a new source
     * is built from the metadata's MEDIA_URI and replaces the current one.
     */
    fun playFromMetadata(metadata: MediaMetadataCompat?) {
        Timber.d("playFromMetadata()")

        if (metadata == currentMetadata && getPlayer() != null &&
            !getPlayer().d0()
        ) {

            //Player is currently paused, Resume playback
            getPlayer().X(true)
            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
            return

        }

        //Play the new metadata
        val mediaMetadata = metadata!!
        val dataSourceFactory = dataSourceFactoryLazy.value
        val extractorsFactory = p.f.b.b.x0.e()
        val loadErrorHandlingPolicy = u_2()
        // When the description has extras, the whole metadata bundle is copied into them, so the
        // description given to the source also carries every metadata key.
        val desc = mediaMetadata.description.also {
            it.extras?.putAll(Bundle(mediaMetadata.bundle))
        }
        val uri = Uri.parse(mediaMetadata.getString("android.media.metadata.MEDIA_URI"))
        val mediaSource = p.f.b.b.b1.t_2(
            true,
            d0(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, desc)
        )
        getPlayer().A0(0)
        getPlayer().a(mediaSource)
        currentMetadata = metadata

        getPlayer().X(true)
        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)

        (application as BaseApp).metadata = currentMetadata

    }

    /**
     * Publishes a state to the session, using the player's k0() value as the position, and then
     * reacts to it. Stopped leaves the foreground; paused and playing refresh the notification,
     * and playing also restarts the progress loop. Every state ends with a UI broadcast.
     */
    fun updatePlaybackState(state: Int) {
        playbackState = state
        var position = 0L
        if (getPlayer() != null) {
            position = getPlayer().k0()
        }

        val customActionsList = arrayListOf<PlaybackStateCompat.CustomAction>()

        // Transport actions offered in the current state
        val actions = when (playbackState) {
            1 -> 3127L
            2 -> 3125L
            3 -> 3379L
            else -> 3639L
        }

        // Stamping the state with elapsedRealtime and speed 1.0 lets controllers extrapolate the
        // position between updates.
        val playbackStateCompat = PlaybackStateCompat.Builder().setActions(actions)
            .setState(playbackState, position, 1.0f, SystemClock.elapsedRealtime())
            .build()

        getMediaSession().setPlaybackState(playbackStateCompat)

        (application as BaseApp).playbackState = playbackStateCompat

        val getNotificationUpdater = getNotificationUpdater()

        when (playbackStateCompat.state) {
            // stopped
            1 -> {
                Timber.d("onPlaybackStateChange: STOPPED.")
                // Passing true removes the notification along with the foreground status, and the
                // flag is reset so the next play asks for a foreground start again.
                stopForeground(true)
                isForegroundService = false
            }

            // paused
            2 -> {
                // Because of currentMetadata!!, a paused state published before any play throws
                // here.
                getNotificationUpdater.update(
                    playbackStateCompat,
                    currentMetadata!!.getString("android.media.metadata.DISPLAY_ICON_URI")
                )
            }
            // playing
            3 -> {
                // Any pending copy of the runnable is removed first, so repeated state 3 updates
                // keep a single loop.
                getHandler().removeCallbacks(progressRunnable)
                getHandler().postDelayed(progressRunnable, 100)

                getNotificationUpdater.update(
                    playbackStateCompat,
                    currentMetadata!!.getString("android.media.metadata.DISPLAY_ICON_URI")
                )

            }
        }

        val message = "updateUI() ${currentMetadata?.description?.mediaId}"
        Timber.d(message)
        // Sent for every state, including the skipping states, which touch neither the
        // notification nor the loop.
        sendBroadcast(Intent().setAction(getString(R.string.broadcast_update_ui)))
    }


    /**
     * Created once and shared by every media source built in playFromMetadata.
     */
    val dataSourceFactoryLazy = lazy {
        p.f.b.b.f1.r_2(
            this,
            a0.K(this, "motiv app"),
            null
        )
    }

    fun getMediaSession() = mediaSession
    /**
     * The first call creates the player through playerLazy; later calls return the same instance.
     */
    fun getPlayer(): v_2 = playerLazy.value
    fun getMediaNotificationManager() = mediaNotificationManager
    fun getNotificationUpdater() = notificationUpdaterLazy.value
    fun getHandler() = handler.value
    fun getPrefs() = prefsLazy.value


    /**
     * Runs on the handler and reposts itself every 100 ms while the session reports playing. Each
     * run also checks for the end of the track.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {

            val mediaControllerCompat: MediaControllerCompat = getMediaSession().controller
            // The state is read back from the session controller, so it reflects the last
            // updatePlaybackState call rather than the player itself.
            val playbackStateCompat: PlaybackStateCompat? = mediaControllerCompat.playbackState

            if (playbackStateCompat != null && playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING) {
                val intent = Intent()
                intent.action = getString(R.string.broadcast_seekbar_update)
                intent.putExtra("SEEK_BAR_PROGRESS", getPlayer().Y())
                intent.putExtra("SEEK_BAR_MAX", getPlayer().W())
                // SBS depends on W() minus Y(). With W 1000 and Y 200 the difference is 800,
                // giving 50; Y 1500 gives -500 and 51; Y 200000 gives -199000 and 52.
                val remaining = getPlayer().W() - getPlayer().Y()
                intent.putExtra(
                    "SBS", when {
                        remaining < -100000 -> 52
                        remaining > -100000 && remaining < 0 -> 51
                        else -> 50
                    }
                )
                sendBroadcast(intent)

                // Because it reposts only while playing, a paused or stopped state ends the loop
                // after this run, and a later playing update restarts it.
                handler.value.postDelayed(this, 100)

            }

            // This check runs whether or not the state is playing. W() must be positive, so a zero
            // value never counts as the end.
            if (getPlayer().Y() >= getPlayer().W()
                && getPlayer().W() > 0
            ) {
                Timber.d("onPlaybackComplete()")
                // The repeat mode comes from shared preferences and defaults to NO_REPEAT; an
                // unknown value returns without any action.
                val repeatMode = getPrefs().sharedPreferences.getString(
                    "REPEAT_MODE",
                    "NO_REPEAT"
                )

                when (repeatMode) {
                    "NO_REPEAT" -> {
                        getPlayer().M0(0L)
                        getMediaSession().controller.transportControls.pause()
                    }

                    "REPEAT_ONE" -> {
                        // REPEAT_ONE returns before the removeCallbacks below, so a loop reposted
                        // above keeps running over the restarted track.
                        getPlayer().M0(0L)
                        return
                    }

                    "REPEAT_ALL" -> {
                        getMediaSession().controller.transportControls.skipToNext()
                        updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
                    }
                    else -> return
                }

                // Cancels the repost made above, so after NO_REPEAT or REPEAT_ALL the loop stays
                // idle until the next playing state posts it again.
                getHandler().removeCallbacks(this)

            }

        }

    }


    /**
     * Holds the queue and the index of the current item, with -1 meaning there is none. Queue
     * changes are published with setQueue, and play requests turn the current item into metadata
     * before calling playFromMetadata.
     */
    inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        /**
         * Metadata prepared for the current item. Skips clear it, so the next onPlay prepares the
         * new index through onPrepare.
         */
        private var preparedMedia: MediaMetadataCompat? = null
        val playlist = mutableListOf<MediaSessionCompat.QueueItem>()
        var queueIndex = -1

        override fun onAddQueueItem(description: MediaDescriptionCompat) {
            Timber.d("onAddQueueItem() ${description.title}")
            // The queue id is the mediaId's hash, or 0 when there is none, so ids can repeat. The
            // same item can also be added twice.
            playlist.add(
                MediaSessionCompat.QueueItem(
                    description, (description.mediaId?.hashCode() ?: 0).toLong()
                )
            )
            if (queueIndex == -1)
                queueIndex = 0
            getMediaSession().setQueue(playlist)

        }


        override fun onRemoveQueueItem(description: MediaDescriptionCompat) {
            Timber.d("onRemoveQueueItem() ${description.title}")
            // Items are matched by media id, since QueueItem has no equality of its own.
            playlist.removeAll { it.description.mediaId == description.mediaId }
            // Every entry with the same mediaId is removed, so an item added twice goes in one
            // call.
            if (playlist.isEmpty())
                queueIndex = -1
            else if (queueIndex >= playlist.size)
                // The current item was the last one: the new last item becomes current.
                queueIndex = playlist.size - 1
            getMediaSession().setQueue(playlist)

        }



        /**
         * Works asynchronously: the download lookup runs in a GlobalScope coroutine, and its
         * callback picks the metadata and starts playback, so onPrepare returns before anything
         * plays.
         */
        override fun onPrepare() {
            Timber.d("onPrepare()")
            Timber.d("mPlaylist size ${playlist.size}, mQueueIndex $queueIndex")
            if (queueIndex < 0 && playlist.isEmpty()) {
                // nothing to play
                Timber.d("Nothing to play")
                return
            }

            val db = databaseLazy.value

            // Prefer a downloaded copy of the current station, otherwise stream it
            val onStationsLoaded: (List<Station>) -> Unit = { stations ->
                val currentStationDownloaded = stations.firstOrNull {
                    // queueIndex is read when the callback runs, not when onPrepare was called, so
                    // a skip in between changes which item is matched. A download matches when its
                    // name equals the queue item's title.
                    it.name == playlist[queueIndex].description.title.toString()
                }
                if (currentStationDownloaded != null) {
                    // The station's note becomes its stream URL, so the metadata built from it
                    // points at the downloaded copy.
                    currentStationDownloaded.setStreamUrl(currentStationDownloaded.note)
                    preparedMedia = (application as BaseApp).buildMetadata(currentStationDownloaded)
                    val s = "Play downloaded audio : ${preparedMedia!!.description.mediaUri}"
                    Timber.d(s)
                } else {
                    val mediaId = playlist[queueIndex].description.mediaId
                    // Without a download, the metadata comes from BaseApp's map, keyed by media
                    // id.
                    preparedMedia = (application as BaseApp).metadataMap[mediaId]
                    Timber.d("Play stream url : ${preparedMedia!!.description.mediaUri}")
                }

                getMediaSession().setMetadata(preparedMedia)
                if (!getMediaSession().isActive)
                    getMediaSession().isActive = true

                playFromMetadata(preparedMedia)
            }

            GlobalScope.launch(block = GetDownloadLambda(db, onStationsLoaded, null))

        }

        /**
         * With prepared metadata, playback starts at once and resumes if that metadata is already
         * loaded; without it, playback waits for onPrepare's lookup.
         */
        override fun onPlay() {
            Timber.d("onPlay()")
            if (playlist.isEmpty()) {
                // nothing to play
                Timber.d("Nothing to play")
                return
            }


            val getPreparedMedia = preparedMedia
            if (getPreparedMedia == null) {
                onPrepare()
            } else {
                playFromMetadata(getPreparedMedia)
            }


        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            Timber.d("onPlayFromMediaId()")
            extras?.let {
                // MEDIA_QUEUE_POSITION in the extras moves queueIndex; without it the index stays
                // as it was.
                queueIndex = it.getInt("MEDIA_QUEUE_POSITION", queueIndex)
            }

            // The map lookup sets both the prepared media and the session metadata in one step,
            // bypassing the download lookup that onPrepare does.
            preparedMedia = (application as BaseApp).metadataMap[mediaId].apply {
                getMediaSession().setMetadata(this)
            }

            if (!getMediaSession().isActive)
                getMediaSession().isActive = true

            playFromMetadata(preparedMedia)


        }

        override fun onSkipToNext() {
            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT)
            // Wraps to 0 after the last item, e.g. index 4 with 5 items becomes 0. An empty
            // playlist gives -1, and onPlay then has nothing to play.
            queueIndex = if (playlist.isEmpty()) -1 else (queueIndex + 1) % playlist.size
            // The new index is saved under MEDIA_QUEUE_POSITION, the same key onPlayFromMediaId
            // reads from its extras.
            getPrefs().putInt("MEDIA_QUEUE_POSITION", queueIndex)
            Timber.d("onSkipToNext() mQueueIndex $queueIndex")
            preparedMedia = null
            onPlay()
        }

        override fun onSkipToPrevious() {
            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS)
            // Wraps backwards: with 5 items, index 0 becomes 4 and index 3 becomes 2. An empty
            // playlist gives -1, and onPlay then does nothing.
            queueIndex = if (queueIndex > 0) queueIndex - 1 else playlist.size - 1
            getPrefs().putInt("MEDIA_QUEUE_POSITION", queueIndex)
            Timber.d("onSkipToPrevious() mQueueIndex $queueIndex")
            preparedMedia = null
            onPlay()
        }

        /**
         * Handles two named commands, each checked on its own; a null or unknown command does
         * nothing, and cb is not used.
         */
        override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
            command ?: return
            if (command == "DESTROY_PLAYER") {
                getPrefs().putBoolean("IS_PLAYING", false)
                Timber.d("onCommand() destroy player")
                // The stopped state is published first, which drops the foreground notification
                // before the player gets M0(0L) and stop().
                updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
                getPlayer().M0(0L)
                getPlayer().stop()

            }

            if (command == "RESET_PLAYLIST") {
                Timber.d("onCommand() reset playlist")
                resetPlaylist()
            }
        }

        /**
         * Empties the queue and publishes the empty list; preparedMedia is left as it was.
         */
        fun resetPlaylist() {
            Timber.d("resetPlaylist()")
            playlist.clear()
            queueIndex = -1
            getMediaSession().setQueue(playlist)
        }

        override fun onSeekTo(position: Long) {
            Timber.d("onSeekTo() position $position")
            // The position goes straight to M0, the same call used with 0 on stop and at the end
            // of a track.
            getPlayer().M0(position)
        }

        override fun onPause() {
            // Acts only when b0() is true, so a repeated pause publishes no new state.
            if (getPlayer() != null && getPlayer().b0()) {
                getPlayer().X(false)
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
            }
        }

        /**
         * Reports paused rather than stopped, so the notification stays up in its paused form. It
         * then broadcasts ISFMS set to true on the broadcast_music_service action.
         */
        override fun onStop() {
            getPlayer().M0(0L)
            getPlayer().X(false)
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)

            val intent = Intent()
            intent.action = getString(R.string.broadcast_music_service)
            intent.putExtra("ISFMS", true)
            sendBroadcast(intent)
        }

        /**
         * Cancels notification id Int.MAX_VALUE, the id under which NotificationUpdater posts.
         */
        override fun onRewind() {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(Int.MAX_VALUE)
        }
    }


    /**
     * Keeps the last album art and its icon URL, so repeated updates for the same track skip
     * reloading. update stores the state, and updateNotification turns it into a paused or playing
     * notification under id Int.MAX_VALUE.
     */
    inner class NotificationUpdater {
        var playbackStateCompat: PlaybackStateCompat? = null

        private var albumArt: Bitmap? = null
        private var lastIconUrl: String? = null

        /**
         * Only paused and playing states produce a notification; any other state leaves the
         * current one as it is.
         */
        fun updateNotification(albumArtIn: Bitmap?) {
            val updatedState = playbackStateCompat!!.state
            if (updatedState == PlaybackStateCompat.STATE_PAUSED) {
                // Passing false leaves the foreground but keeps the notification shown, and the
                // same id is then reposted with the paused state.
                stopForeground(false)
                val notification = getMediaNotificationManager().buildNotification(
                    playbackStateCompat!!, sessionToken!!,
                    currentMetadata!!.description, albumArtIn
                )
                getMediaNotificationManager().notificationManager.notify(Int.MAX_VALUE, notification)
            } else if (updatedState == PlaybackStateCompat.STATE_PLAYING) {
                val notification = getMediaNotificationManager().buildNotification(
                    playbackStateCompat!!, sessionToken!!,
                    currentMetadata!!.description, albumArtIn
                )
                if (!isForegroundService) {
                    val intent = Intent(this@MusicService, MusicService::class.java)
                    // On API 26 and later the service starts itself with startForegroundService,
                    // which requires the startForeground call that follows.
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(intent)
                    } else {
                        startService(intent)
                    }
                    isForegroundService = true
                }
                startForeground(Int.MAX_VALUE, notification)
            }

        }

        /**
         * Only a new icon URL starts a load, and the notification then updates from the Glide
         * listener rather than from this call.
         */
        fun update(state: PlaybackStateCompat?, iconUrl: String?) {
            playbackStateCompat = state
            if (iconUrl != lastIconUrl) {

                // Load the icon as a bitmap; the listener refreshes the notification when done
                val requestManager = Glide.with(this@MusicService)
                val request = requestManager.asBitmap()
                request.load(iconUrl)

                val listener = object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        exception: GlideException?,
                        model: Any,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Timber.d("Glide onLoadFailed()")
                        albumArt = null
                        updateNotification(albumArt)
                        // Returning false leaves Glide's own handling of the result in place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Timber.d("Glide onResourceReady()")
                        albumArt = resource
                        updateNotification(albumArt)
                        return false
                    }
                }
                request.listener(listener)
                request.submit()


                // The URL is recorded right after submitting, so an update with the same URL while
                // the load is still running reuses the previous art.
                lastIconUrl = iconUrl
            } else {
                // Album art already loaded, so we update the notification without having to
                // load the bitmap.
                updateNotification(albumArt)
            }
        }
    }


}
