package app.notification.player

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import p.f.b.b.v_2
import valmebex.punjabi.util.audio_app.server.MusicService
import valmebex.swedish.R
import java.io.IOException
import timber.log.Timber

/**
 * Player events for the service: a player error puts the session in the error state and tells
 * the app by the music-service broadcast (IESE, with code 10 when the media could not be reached).
 */
class PlayerListener(private val service: MusicService) : v_2.a {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only logged. State changes do not touch the session here.
        Timber.d("onPlayerStateChanged() playWhenReady $playWhenReady, state $playbackState")
    }

    override fun onPlayerError(error: Exception) {
        Timber.e(error)
        service.updatePlaybackState(PlaybackStateCompat.STATE_ERROR)
        // The action comes from resources, so senders and receivers must share the
        // broadcast_music_service string.
        val intent = Intent(service.getString(R.string.broadcast_music_service))
        intent.putExtra("IESE", true)
        // IOException and its subclasses give 10. Any other exception gives 0.
        intent.putExtra("EXOPLAYER_SERVICE_EXCEPTION", if (error is IOException) 10 else 0)
        service.sendBroadcast(intent)
    }
}
