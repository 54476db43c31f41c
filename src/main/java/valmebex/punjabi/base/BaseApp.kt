/*
 * Application object holding process-wide media playback state, a metadata cache keyed by string,
 * and the station list. It lazily opens the Room database, sharing one SpRoomDB instance with the
 * messaging service. At startup it resets a saved preference, installs an Epoxy exception logger
 * and sets the app-wide default font through ViewPump.
 */
package valmebex.punjabi.base

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import app.model.Station

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor

import java.util.TreeMap

import androidx.room.Room

import com.airbnb.epoxy.EpoxyController

import io.github.inflationx.viewpump.ViewPump

import valmebex.punjabi.database.SpRoomDB
import valmebex.swedish.R
import timber.log.Timber

class BaseApp : Application() {

    /**
     * Public mutable playback state and current metadata, kept on the Application so they outlive
     * any single activity.
     */
    var playbackState: PlaybackStateCompat? = null
    var metadata: MediaMetadataCompat? = null
    private val tag = BaseApp::class.java.simpleName

    internal val mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()
    /**
     * TreeMap keeps metadata entries sorted by their string key, so iteration follows key order.
     */
    val metadataMap = TreeMap<String, MediaMetadataCompat>()

    internal var voiceModels = mutableListOf<Station>()

    // fallback icon used when a voice model has no image
    internal val defaultArtUri by lazy {
        // Builds an android.resource URI from the drawable's package, type and entry names. The
        // lazy delegate reads resources on first use rather than while the Application is being
        // constructed.
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(R.drawable.headset_bg2))
            .appendPath(resources.getResourceTypeName(R.drawable.headset_bg2))
            .appendPath(resources.getResourceEntryName(R.drawable.headset_bg2))
            .build()
    }

    /**
     * SpRoomDB.instance is shared with MFirebaseMessagingService, which may build it first.
     * Checking it here keeps one database object per process instead of two open handles on
     * "wiz-database". Both build it under the SpRoomDB class lock.
     */
    val database: SpRoomDB by lazy(SpRoomDB::class.java) {
        if (SpRoomDB.instance == null) {
            val builder = Room.databaseBuilder(applicationContext as BaseApp, SpRoomDB::class.java, "wiz-database")
            // If the schema version changes with no migration, Room drops and recreates the
            // tables, so stored rows are lost.
            builder.fallbackToDestructiveMigration()
            SpRoomDB.instance = builder.build()
        }
        SpRoomDB.instance as SpRoomDB
    }

    /**
     * Maps a Station onto media keys: id becomes the media ID, name fills artist, title and
     * display title, desc fills the subtitle and descriptions, and streamUrl becomes the media
     * URI. For a repeated key, the later put wins, so an empty imageUrl falls back to
     * defaultArtUri.
     */
    fun buildMetadata(voiceModel: Station): MediaMetadataCompat {
        return  MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, voiceModel.id)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, voiceModel.name)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, voiceModel.name)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, voiceModel.streamUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, voiceModel.desc)

            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, voiceModel.name)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, voiceModel.desc)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, voiceModel.desc)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, voiceModel.imageUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, if (voiceModel.imageUrl.isEmpty()) defaultArtUri.toString() else voiceModel.imageUrl)
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        // Clears SAVED_ALBUM_ID_S on every process start, so a stored album id never survives a
        // restart.
        val preferences = getSharedPreferences("tbPrefs", MODE_PRIVATE)
        preferences.edit()
            .putString("SAVED_ALBUM_ID_S", "")
            .apply()

        EpoxyController.setGlobalExceptionHandler(ExceptionHandler)

        /** Sets default font (Opensans) for whole app globally */
        val interceptors = ArrayList<CalligraphyInterceptor>()
        interceptors.add(CalligraphyInterceptor(CalligraphyConfig.Builder()
            .setDefaultFontPath("OpenSans-Regular.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build()))
        // The fold adds each interceptor to one builder, then builds it and installs it as the
        // global ViewPump. Views can still override the default font through the fontPath
        // attribute.
        ViewPump.init(interceptors.fold(ViewPump.builder()) { builder, interceptor -> builder.addInterceptor(interceptor) }.build())

        /**
         * Timber initialization (Logging)
         */
        if ("release".equals("debug", true)) {
            Log.d(tag, "timber ON")
            Timber.plant(Timber.DebugTree())
        } else {
            Log.d(tag, "timber OFF")
        }

    }


    // region EXCEPTION HANDLING
    object ExceptionHandler : EpoxyController.ExceptionHandler {
        /**
         * Only logs the exception and returns; it does not rethrow it. When no Timber tree is
         * planted, the log call does nothing.
         */
        override fun onException(controller: EpoxyController, e: RuntimeException) {
            Timber.e(e)
        }
    }
    // endregion
}
