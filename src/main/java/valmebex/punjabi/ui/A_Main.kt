/*
 * Hosts the main screen. It inflates the layout and picks the first fragment from the launch
 * intent. It connects to the media session through MediaBrowserHelper and mirrors playback state
 * and metadata into a floating mini player with play/pause, image, title, subtitle and seek bar.
 * Media callbacks arrive on mediaListener, which updates those views and forwards events to an
 * optional voiceListener registered through setMediaBrowserListener. The isPlaying flag, written
 * by updatePlayState, decides whether togglePlayback pauses or plays. onCreate also skips the
 * in-app update check when a stored day equals today, wires navigation and broadcast handlers, and
 * starts a badge refresh loop.
 */
package valmebex.punjabi.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.base.BaseActivity
import app.core.binding.ActivityMainBinding
import app.ui.NavigationController
import app.belvalix.ui.BelvaLixFragment
import app.notif.NotifFragment
import app.playlist.items.PlaylistFragment as PlaylistItemsFragment
import app.browse.updateNotifDotCoroutine
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import eu.dkaratzas.android.inapp.update.Constants
import eu.dkaratzas.android.inapp.update.InAppUpdateManager
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AppHelpers
import valmebex.punjabi.ui.ext.uShortcutBadger
import timber.log.Timber
import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.util.BroadcastUtil
import valmebex.punjabi.util.audio_app.client.MediaBrowserHelper
import valmebex.swedish.R

class A_Main : BaseActivity() {
    /**
     * Kept as an object so one instance serves every subscription; it only logs success.
     */
    object TopicSubscribeListener : OnSuccessListener<Void> {
        override fun onSuccess(result: Void?) {
            Timber.d("success subscribe topic")
        }
    }

    /**
     * True only when the last state given to updatePlayState was STATE_PLAYING; a null state
     * counts as not playing.
     */
    private var isPlaying = false
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     * binding exposes the same object read-only.
     */
    lateinit var bind: ActivityMainBinding
    val binding: ActivityMainBinding get() = bind
    lateinit var mediaBrowserHelper: MediaBrowserHelper
    /**
     * Receives copies of playback state and metadata events; set once by setMediaBrowserListener
     * and never cleared in this class.
     */
    var voiceListener: MediaBrowserHelper.MediaBrowserListener? = null
    private var inAppUpdateManager: InAppUpdateManager? = null
    private var configurationChanged: Boolean = false
    /**
     * Passed to the update manager builder and matched in onActivityResult to recognise a
     * cancelled update.
     */
    private val updateRequestCode = 530
    /**
     * Bundle key under which onSaveInstanceState stores the companion's savedValue.
     */
    private val stateKey = "CFTT"
    private val exitToast: Toast by lazy {
        Toast.makeText(this, "Press once again to exit", Toast.LENGTH_SHORT)
    }

    /**
     * Receives MediaBrowserHelper callbacks for this activity; the handlers that show playback or
     * metadata also forward it to voiceListener.
     */
    private val mediaListener: MediaBrowserHelper.MediaBrowserListener =
        object : MediaBrowserHelper.MediaBrowserListener {
            override fun onPlaybackStateChanged2(state: PlaybackStateCompat?) {
                updatePlayState(this@A_Main, state)
            }

            override fun onVolumeChanged(progress: Int, max: Int) {

            }


            // Attaches the seek bar to the controller. If metadata already exists, it fills the
            // floating player and restores play state and seek position from the values BaseApp
            // holds.
            override fun onSessionReady(mediaController: MediaControllerCompat?) {

                bind.seekbarFloating.setMediaController(mediaController)

                mediaController?.metadata?.let {
                    voiceListener?.onMetadataChanged(it)

                    Glide.with(this@A_Main)
                        .load(it.description.iconUri)
                        .into(bind.ivVoiceImageFloating)

                    bind.tvTitleFloating.setText(it.description.title)

                    bind.tvNicknameFloating.text = it.description.subtitle

                    updatePlayState(this@A_Main, (this@A_Main.application as BaseApp).playbackState)
                    (this@A_Main.application as BaseApp).playbackState?.run {
                        // PlaybackStateCompat positions are Long milliseconds, so seek bar
                        // progress uses milliseconds too.
                        bind.seekbarFloating.progress = this.position.toInt()
                    }
                }


            }

            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                // Null metadata is ignored, so the views keep the previous track. Unlike
                // onSessionReady, play state and seek bar are not touched.
                if (metadata != null) {

                    voiceListener?.onMetadataChanged(metadata)

                    Glide.with(this@A_Main)
                        .load(metadata.description.iconUri)
                        .into(bind.ivVoiceImageFloating)

                    bind.tvTitleFloating.setText(metadata.description.title)

                    bind.tvNicknameFloating.text = metadata.description.subtitle


                }
            }


            override fun onChildrenLoaded(
                parentId: String,
                children: MutableList<MediaBrowserCompat.MediaItem>,
            ) {
                // The flag is set by onConfigurationChanged and reset here, so only the first
                // children load after a configuration change queues the items and prepares again.
                if (configurationChanged) {
                    // Re-adds every loaded item to the controller's queue. prepare() then asks the
                    // session to get ready without starting playback.
                    for (i in children) {
                        mediaBrowserHelper.mediaController?.addQueueItem(i.description)
                    }
                    mediaBrowserHelper.getTransportControls2()?.prepare()
                    configurationChanged = false
                }
            }
        }

    /**
     * Sets the notification flags, puts the playlist fragment as base and adds the notification
     * list at once. It then looks up the notification off the click path and adds its detail
     * fragment on Main only if found. id must parse as Int, or toInt throws inside the coroutine.
     */
    fun navToNotifDetail(id: String){
        helper.putBoolean2("PREF_IS_FROM_CLICK_NOTIF", true)
        helper.putBoolean2("PREF_IS_NEW_NOTIF", false)

        AppHelpers.replaceFragment(this, PlaylistItemsFragment(), "TAG_PLAYLIST")
        AppHelpers.addFragment(this, NotifFragment(), "TAG_NOTIF")
        scope.launch {
            roomDB.playlistDao().geNotification(id.toInt())?.also {
                withContext(Dispatchers.Main) {
                    AppHelpers.addFragment(this@A_Main, BelvaLixFragment(it), "TAG_DETAIL_NOTIF")
                }


            }

        }
    }

    /**
     * Each shortcut runs the same MainClickListener path as a tap on the matching view, with a
     * numeric selector and that view; the buttons in onCreate call these.
     */
    fun gotoPlayer() = MainClickListener(1, this).onClick(bind.containerPlayer)
    fun gotoNotif() = MainClickListener(2, this).onClick(bind.btnNotif)
    fun gotoPlaylist() = MainClickListener(3, this).onClick(bind.btnBookmark)
    fun gotoBrowsing() = MainClickListener(4, this).onClick(bind.btnHome)
    fun onCloseGif() = MainClickListener(5, this).onClick(bind.ivCloseMiniPlayer)

    /**
     * Relies on isPlaying rather than asking the controller. A null transport control makes the
     * call do nothing.
     */
    fun togglePlayback() {
        if (isPlaying) {
            mediaBrowserHelper.getTransportControls2()?.pause()
        } else {
            mediaBrowserHelper.getTransportControls2()?.play()
        }
    }

    /**
     * Only the first listener is kept; later calls just log. With updateUI it replays BaseApp's
     * cached state and metadata and the seek bar's progress and max. onSessionReady is called
     * either way, possibly with a null controller.
     */
    fun setMediaBrowserListener(
        listener: MediaBrowserHelper.MediaBrowserListener,
        updateUI: Boolean,
    ) {
        if (voiceListener == null) {
            Timber.d("setMediaBrowserListener4VoicePlayer()")
            voiceListener = listener
            if (updateUI) {
                listener.onPlaybackStateChanged2((this.application as BaseApp).playbackState)
                listener.onMetadataChanged((this.application as BaseApp).metadata)
                listener.onVolumeChanged(
                    bind.seekbarFloating.progress,
                    bind.seekbarFloating.max
                )
            }
            listener.onSessionReady(mediaBrowserHelper.mediaController)

        } else {
            Timber.d("mediaBrowserListenerVoicePlayer already exist")
        }
    }

    /**
     * This callback runs only for changes the activity handles without being recreated. The flag
     * is consumed by the next onChildrenLoaded.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChanged = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMainBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.activity_main, null)
        )
        setContentView(bind.root)

        // A NOTIF_CLICK extra opens that notification's detail. navToNotifDetail returns Unit,
        // which is non-null, so the run fallback executes only when the extra is absent.
        intent.getStringExtra("NOTIF_CLICK")?.also {
            navToNotifDetail(it)
        }?: run {
            AppHelpers.replaceFragment(this, PlaylistItemsFragment(), "TAG_PLAYLIST")
        }


       mediaBrowserHelper = MediaBrowserHelper(this, mediaListener)


        NavigationController(this)

        // The stored IS_PLAYING flag starts false on every creation, whatever the session is
        // doing.
        helper.prefs.edit().putBoolean("IS_PLAYING", false).apply()


        // Updates resume if already in progress and run in immediate mode; results come back
        // through onActivityResult with updateRequestCode.
        inAppUpdateManager =
            InAppUpdateManager.Builder(this, updateRequestCode).resumeUpdates(true)
                .mode(Constants.UpdateMode.IMMEDIATE)

        // Check for an update at most once a day
        helper.prefs.getString("PREF_UPDATE_DAY", null)?.apply {

            val nowDate = SimpleDateFormat("dd-MM-yyyy").format(Date())
            // When the stored day differs from today, the check runs and today is stored, so later
            // launches that day skip it.
            if (this != nowDate) {
                inAppUpdateManager?.checkForAppUpdate()
                helper.prefs.edit().putString("PREF_UPDATE_DAY", nowDate).apply()
            }
        }?: run {
            // With no stored day the check runs but nothing is written here. The day is stored
            // only in the branch above or after a cancelled update.
            inAppUpdateManager?.checkForAppUpdate()
        }


        bind.ivPlayPauseFloating.setOnClickListener {

            togglePlayback()
        }

        bind.containerPlayer.setOnClickListener { gotoPlayer() }
        bind.btnNotif.setOnClickListener { gotoNotif() }
        bind.btnBookmark.setOnClickListener { gotoPlaylist() }
        bind.btnHome.setOnClickListener { gotoBrowsing() }
        bind.ivCloseMiniPlayer.setOnClickListener { onCloseGif() }

        // Each BroadcastUtil gets this activity, a broadcast name from string resources and a
        // handler. The seek bar and music service broadcasts go to MainReceiver with selectors 0
        // and 1.
        BroadcastUtil(this@A_Main, resources.getString(R.string.broadcast_seekbar_update), MainReceiver(0, this))


        BroadcastUtil(this, resources.getString(R.string.broadcast_music_service), MainReceiver(1, this))

        BroadcastUtil(this, resources.getString(R.string.broadcast_new_notif), { _, _ ->
            scope.launch { updateNotifDotCoroutine(this@A_Main) }
            // The dot is refreshed in any case, but the icon turns yellow only while IS_NOTIF_SEEN
            // is false. The seen broadcast below turns it back to white.
            val isSeen:Boolean = helper.getBoolean("IS_NOTIF_SEEN")
            if (!isSeen){
                bind.ivNotif.setBackgroundColor(Color.YELLOW)
            }
        })

        BroadcastUtil(this,resources.getString(R.string.broadcast_seen_notif),{ _, _ ->
            bind.ivNotif.setBackgroundColor(Color.WHITE)
        })


        // An absent preference counts as on, so new installs subscribe to the topic.
        if (helper.prefs.getBoolean("PREF_IS_NOTIF_ON", true)) {
            FirebaseMessaging.getInstance().subscribeToTopic("general")
                .addOnSuccessListener(TopicSubscribeListener)
        }

        scope.launch {
            uShortcutBadger(roomDB, this@A_Main)
        }
        scope.launch { startUpdateNotifDot(this@A_Main)}


    }

    companion object {
        /**
         * Shared by every instance through the companion. It is written by setSavedValue and saved
         * into each instance's state bundle under stateKey.
         */
        @JvmField var savedValue: String = ""

        @JvmStatic fun setSavedValue(value: String) {
            savedValue = value
        }

        /** Shows the player as stopped: the play icon and an empty seek bar. */
        @JvmStatic fun resetPlayerState(activity: A_Main) {
            // updatePlayState never touches the seek bar, so it is reset separately.
            updatePlayState(activity, null)
            activity.bind.seekbarFloating.progress = 0
        }

        /**
         * Forwards the state to voiceListener first, then derives playing only from STATE_PLAYING.
         * For example, STATE_BUFFERING or null gives false, shows the play icon, and a tap then
         * calls play().
         */
        fun updatePlayState(activity: A_Main, state: PlaybackStateCompat?) {
            activity.voiceListener?.onPlaybackStateChanged2(state)
            val playing = state != null && state.state == PlaybackStateCompat.STATE_PLAYING
            activity.isPlaying = playing

            if (activity.isPlaying) {
                activity.bind.ivPlayPauseFloating.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.ic_pause_24px
                    )
                )
            } else {
                activity.bind.ivPlayPauseFloating.setImageDrawable(
                    activity.resources.getDrawable(R.drawable.ic_play_arrow_24px)
                )
            }

            activity.isPlaying = playing
        }

        /**
         * Polls the new-notification query every 3000 ms. A non-empty list sets the badge to its
         * size, an empty one clears it, and a null roomDB skips the round. The loop has no exit
         * condition and ends only when its coroutine is cancelled; delay is the cancellation
         * point.
         */
        private fun startUpdateNotifDot(activity: A_Main){
            activity.scope.launch {
                while (true){
                    delay(3000)
                    val db = activity.roomDB
                    if (db != null){
                        db.playlistDao().getNewNotification().also {
                            withContext(Dispatchers.Main){

                                if (it.isNotEmpty()){
                                    activity.bind.badgeNotif.setNumber(it.size)
                                }else{
                                    activity.bind.badgeNotif.clear()
                                }

                            }
                        }
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // A null toast view fails this check, so the toast is then left alone.
        if (exitToast.view?.visibility == View.VISIBLE) {
            exitToast.cancel()
        }

        super.onDestroy()

    }


    override fun onSaveInstanceState(outState: Bundle) {
        // The same companion value is saved by whichever instance is being saved.
        outState.putString(stateKey, savedValue)

        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled update stores today as the checked day, so onCreate skips the check for the
        // rest of that day. Other results store nothing.
        if (requestCode == updateRequestCode && resultCode == Activity.RESULT_CANCELED) {
            val todayDate = SimpleDateFormat("dd-MM-yyyy").format(Date())
            helper.putString2("PREF_UPDATE_DAY", todayDate)

        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // With one or no back stack entries the task moves to the background instead of popping,
        // so the base fragment stays and the activity is not finished.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            moveTaskToBack(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent. Without a NOTIF_CLICK extra the
        // current screens stay as they are.
        setIntent(intent)

        if (intent != null) {
            intent.getStringExtra("NOTIF_CLICK")?.also {
                navToNotifDetail(it)
            }
        }
    }
}
