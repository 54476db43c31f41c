/*
 * Runs the audio player screen. It inflates the player layout, wires its buttons to listener
 * objects, and shows media-session callbacks (metadata, playback state, progress) in the views.
 * Shared preferences hold the repeat mode and the current queue position, and that position
 * indexes the application's voiceModels list for the download and bookmark checks. The one
 * MediaBrowserCallback is handed to the hosting A_Main in onViewCreated and again in onResume,
 * while onPause clears the activity's voiceListener. A banner ad and an interstitial ad are loaded
 * when the view is created, and companion methods expose the download steps to outside callers.
 */
package app.media

import android.Manifest
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.base.BaseFragment
import app.database.BookmarkUtils
import app.database.isAudioDownloaded
import app.model.Station
import app.ui.DurationFormatter
import app.ui.binding.PlayerScreenBinding

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.coroutines.launch

import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.ui.A_Main
import valmebex.punjabi.util.BroadcastUtil
import valmebex.punjabi.util.audio_app.client.MediaBrowserHelper
import valmebex.swedish.R
import timber.log.Timber

class PlayerFragment : BaseFragment() {
    /**
     * Set back to 0 each time non-null metadata arrives in onMetadataChanged.
     */
    @JvmField var position: Int = 0
    private var isPlaying = false
    /**
     * Holds the last non-null metadata received, because a null update returns early and leaves it
     * unchanged.
     */
    @JvmField var currentMetadata: MediaMetadataCompat? = null
    private var isResume = false
    @JvmField var isStopped = false
    @JvmField var isAdShown = false
    /**
     * Assigned only in onViewCreated, so showInterstitialAd must not run before then, or the
     * lateinit access throws.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * One instance lives as long as the fragment, so onViewCreated and onResume both register the
     * same listener.
     */
    private val mediaBrowserListener = MediaBrowserCallback()
    /**
     * Set in onCreateView and read by the inner callback, so callbacks that arrive before the view
     * exists would hit an uninitialized property.
     */
    lateinit var bind: PlayerScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent and then wrapped by PlayerScreenBinding.bind, and
        // the root of the binding becomes the fragment's view.
        bind = PlayerScreenBinding.bind(LayoutInflater.from(context).inflate(R.layout.f_mediaplayer, null))
        return bind.root
    }

    override fun clearViews() {

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Passed to setMediaBrowserListener along with the listener, here and in onResume.
            isResume = it.getBoolean("IS_RESUME")
        }
        val adRequest = AdRequest.Builder().build()
        bind.adView.loadAd(adRequest)
        // The interstitial is loaded up front so showInterstitialAd can usually show it at once.
        mInterstitialAd = InterstitialAd(activity)
        mInterstitialAd.adUnitId = activity!!.getString(R.string.interstitial_ads)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Starts a new load after each close, so the next showInterstitialAd call finds a
                // loaded ad.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        (activity as A_Main).setMediaBrowserListener(mediaBrowserListener, isResume)
        p.g.a.b.b(activity)
        bind.fakeStatusbarView.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        val id = arguments?.getString("ALBUM_ID_S")

        val app = activity!!.application as BaseApp
        // With exactly one media item, the stored mode is forced to NO_REPEAT before it is read,
        // so a mode saved earlier does not carry over.
        if (app.mediaItems.size == 1) {
            getHelper().sp.edit().putString("REPEAT_MODE", "NO_REPEAT").apply()
        }
        val mode = getHelper().sp.getString("REPEAT_MODE", "NO_REPEAT")

        // Only the icon is set here. A stored value other than the three known modes leaves the
        // layout's default icon.
        when (mode) {
            "NO_REPEAT" -> {
                bind.btnRepeatOne.setImageDrawable(resources.getDrawable(R.drawable.ic_no_repeat_24px))
            }
            "REPEAT_ONE" -> {
                bind.btnRepeatOne.setImageDrawable(resources.getDrawable(R.drawable.ic_repeat_one_24px))
            }
            "REPEAT_ALL" -> {
                bind.btnRepeatOne.setImageDrawable(resources.getDrawable(R.drawable.ic_repeat_24px))
            }
        }

        bind.btnBack.setOnClickListener {
            PlayerClickListener(1, this).onClick(it)
        }
        bind.btnPlayPause.setOnClickListener {
            PlayerClickListener(2, this).onClick(it)
        }
        bind.btnStop.setOnClickListener {
            PlayerClickListener(3, this).onClick(it)
        }
        bind.btnRepeatOne.setOnClickListener {
            val app = requireActivity().application as BaseApp
            // Tapping cycles NO_REPEAT to REPEAT_ONE to REPEAT_ALL and back to NO_REPEAT, saving
            // each step to preferences.
            when (getHelper().sp.getString("REPEAT_MODE", "NO_REPEAT")) {
                "NO_REPEAT" -> {
                    getHelper().sp.edit().putString("REPEAT_MODE", "REPEAT_ONE").apply()
                    bind.btnRepeatOne.setImageDrawable(resources.getDrawable(R.drawable.ic_repeat_one_24px))
                }
                "REPEAT_ALL" -> {
                    bind.btnRepeatOne.setImageDrawable(resources.getDrawable(R.drawable.ic_no_repeat_24px))
                    getHelper().sp.edit().putString("REPEAT_MODE", "NO_REPEAT").apply()
                }
                "REPEAT_ONE" -> {
                    // With a single item the cycle stops at REPEAT_ONE: the toast shows and
                    // neither the preference nor the icon changes.
                    if (app.mediaItems.size == 1) {
                        Toast.makeText(requireContext(), "No other audios to repeat", Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                    bind.btnRepeatOne.setImageDrawable(resources.getDrawable(R.drawable.ic_repeat_24px))
                    getHelper().sp.edit().putString("REPEAT_MODE", "REPEAT_ALL").apply()
                }
            }
        }
        bind.btnSkipToNext.setOnClickListener {
            PlayerClickListener(5, this).onClick(it)
        }
        bind.btnSkipToPrev.setOnClickListener {
            PlayerClickListener(6, this).onClick(it)
        }

        bind.btnInfo.setOnClickListener {
            PlayerClickListener(7, this).onClick(it)
        }

        bind.btnShare.setOnClickListener {
            ShareClickListener(this).onClick(it)
        }

        bind.btnDownload.setOnClickListener {
            // Without a stored queue position (-1) the tap is ignored and DownloadClickListener
            // never runs.
            val queuePosition = getHelper().sp.getInt("MEDIA_QUEUE_POSITION", -1)
            if (queuePosition != -1) {
                val app = requireActivity().application as BaseApp
                DownloadClickListener(this).onClick(it)
            }
        }

        bind.btnPlayDownload.setOnClickListener {
            PlayerClickListener(0, this).onClick(it)
        }

        bind.btnBookmark.setOnClickListener {
            BookmarkClickListener(this).onClick(it)
        }

        // Sets up two receivers through BroadcastUtil, one for each broadcast action string, and
        // both receivers get this fragment.
        BroadcastUtil(activity, getString(R.string.broadcast_seekbar_update), PlayerProgressReceiver(0, this))
        BroadcastUtil(activity, resources.getString(R.string.broadcast_music_service), PlayerProgressReceiver(1, this))

    }

    private fun requestStorageAndDownload(station: Station) {
        // RxPermissions emits one boolean that is true only when every requested permission is
        // granted. On a denial nothing happens.
        val disposable = RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    Timber.d("Add new audio for download: %s", station.name)
                    PermissionDownloadConsumer<Boolean>(this, station).accept(granted)
                }
            }
        // The subscription is handed to addDisposable instead of being kept here.
        addDisposable(disposable)
    }

    // Reports whether the current queue item is already downloaded
    private fun downloadCurrentAudio(callback: (Boolean, Station?) -> Unit) {
        val queuePosition = getHelper().sp.getInt("MEDIA_QUEUE_POSITION", -1)
        // With no stored position the caller is told (false, null), so it cannot tell this case
        // from an audio that is not downloaded.
        if (queuePosition == -1) {
            Toast.makeText(activity!!, "fail to save", Toast.LENGTH_SHORT).show()
            callback.invoke(false, null)
        } else {
            val app = activity!!.application as BaseApp
            // The stored queue position must be a valid index into voiceModels, or this lookup
            // throws.
            val model = app.voiceModels[queuePosition]
            isAudioDownloaded(getRoomDB(), model.name) { downloaded ->
                callback.invoke(downloaded, model)
            }
        }
    }

    fun showInterstitialAd() {
        // If no ad is loaded and none is loading, a new load starts and this call shows nothing. A
        // later call can show the ad once it has loaded.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
            if (mInterstitialAd.isLoading) {

            } else {
                if (!mInterstitialAd.isLoaded) {
                    val adRequest = AdRequest.Builder().build()
                    mInterstitialAd.loadAd(adRequest)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(tag, "onPause()")
        val main = activity as A_Main
        Timber.d("destroy MediaBrowserListener4VoicePlayer()")
        // Clears the listener while paused, and onResume hands the callback to the activity again.
        main.voiceListener = null

    }

    override fun onResume() {
        (activity as A_Main).setMediaBrowserListener(mediaBrowserListener, isResume)
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(tag, "onActivityCreated()")

        // Lets this fragment take part in the activity's options menu callbacks.
        setHasOptionsMenu(true)



    }

    fun updateTimerText() {
            // Copies the total-length label into the countdown label, which makes the remaining
            // time read as the full length at position zero.
            bind.tvTimer.text = bind.tvTimeLimit.text
    }

    /**
     * Runs as a coroutine from onMetadataChanged. With no stored position it returns false, which
     * shows as not bookmarked.
     */
    suspend fun isCurrentBookmarked(): Boolean {
        val queuePosition = getHelper().sp.getInt("MEDIA_QUEUE_POSITION", -1)
        return if (queuePosition == -1) {
            Timber.d("Wrong queue position")
            false
        } else {
            val m = activity!!.application as BaseApp
            val model = m.voiceModels[queuePosition]
            // true is bookmarked
            BookmarkUtils.isBookmarked(getRoomDB(), model.name)
        }
    }


    /**
     * An inner class so the callbacks can reach bind, resources and the fragment's fields.
     */
    inner class MediaBrowserCallback: MediaBrowserHelper.MediaBrowserListener {
        override fun onVolumeChanged(progress: Int, duration: Int) {
            bind.seekBar.max = duration
            bind.seekBar.progress = progress
            bind.tvTimeLimit.text = DurationFormatter.formatDuration(duration)
            // Shows remaining time as duration minus progress. For example, duration 180000 and
            // progress 60000 format the value 120000.
            bind.tvTimer.text = DurationFormatter.formatDuration(duration - progress)

        }

        override fun onPlaybackStateChanged2(state: PlaybackStateCompat?) {
            // A null state compares unequal to STATE_PLAYING, so it counts as not playing and
            // shows the play icon.
            isPlaying = state?.state == PlaybackStateCompat.STATE_PLAYING
            val audioPlayed = isPlaying
            if (audioPlayed) {
                bind.btnPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_pause_24px))
            } else {
                bind.btnPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_play_arrow_24px))
            }
           isPlaying = audioPlayed
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            if (metadata == null) return
            Glide.with(bind.ivBigPic.context).load(metadata.description.iconUri).into(bind.ivBigPic)
            this@PlayerFragment.position = 0
            this@PlayerFragment.currentMetadata = metadata
            bind.tvToolbarTitle.text = metadata.description.title
            bind.tvDescription.text = metadata.description.description
            bind.tvBodyTitle.text = metadata.description.title
            bind.tvBodyDescription.text = metadata.description.description

            // The button is dimmed to 0.3 when the current audio is already downloaded. It stays
            // fully opaque when it is not downloaded or when there is no queue position.
            downloadCurrentAudio { canSave, _ ->
                bind.btnDownload.alpha = if (canSave) .3f else 1f
            }

            // The bookmark lookup suspends, so it runs in the fragment's scope and sets the icon
            // once the result is back.
            scope.launch {
                val isBookmarked = isCurrentBookmarked()
                if (isBookmarked) {
                    bind.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_24px))
                } else {
                    bind.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_border_24px))
                }

            }
        }

        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {

        }

        override fun onSessionReady(mediaController: MediaControllerCompat?) {
            bind.seekBar.setMediaController(mediaController)
            val app = activity!!.application as BaseApp
            // Without a saved playback state the seek bar keeps whatever progress it had.
            val playbackState = app.playbackState
            if (playbackState != null) {
                val position = playbackState.position
                // The Long position is converted to Int because the seek bar's progress is an Int.
                bind.seekBar.progress = position.toInt()
                // At position 0 the countdown is set from the total-length label, because no
                // progress update has set it yet.
                if (position == 0L) {
                    updateTimerText()
                }
            }
        }
    }

    /** The binding under the name the Java listeners call (prefs: BaseFragment.prefs). */
    val binding: PlayerScreenBinding get() = bind

    /**
     * Static bridges that forward to the given fragment's private download methods, so outside
     * callers can start those flows.
     */
    companion object {
        /** The download step of the download button: asks for the storage permissions, then downloads [station]. */
        @JvmStatic
        fun downloadAudio(fragment: PlayerFragment, station: Station) = fragment.requestStorageAndDownload(station)

        /** Tells [callback] (TRUE, null) when the current audio is downloaded, else (FALSE, the station to download). */
        @JvmStatic
        fun checkAudioDownloaded(fragment: PlayerFragment, callback: Function2<*, *, *>) =
            fragment.downloadCurrentAudio { downloaded, station -> DownloadResultHandler(callback, station).invoke(downloaded, station) }
    }
}

/**
 * These extensions expose BaseFragment's helper and roomDB as functions within the module.
 */
internal fun BaseFragment.getHelper() = helper
internal fun BaseFragment.getRoomDB() = roomDB
