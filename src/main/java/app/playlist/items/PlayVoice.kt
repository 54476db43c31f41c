package app.playlist.items

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.view.View
import androidx.fragment.app.Fragment
import app.browse.ChildrenSubscription
import app.model.Station
import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.ui.A_Main

/**
 * Plays [selectedVoice] with [voiceList] as the queue: the app's queue and metadata are filled
 * from the list, the service's playlist is reset, and the subscription to the tapped station's id
 * fills the service's queue and plays it from its queue position. The mini player is shown.
 */
fun playVoice(owner: Fragment, voiceList: List<Station>, selectedVoice: Station) {
    val activity = owner.activity as A_Main
    val app = activity.application as BaseApp

    // toMutableList makes a new list, so later changes to voiceList do not reach voiceModels.
    app.voiceModels = voiceList.toMutableList()
    app.mediaItems.clear()
    app.metadataMap.clear()
    for (station in voiceList) {
        val metadata = app.buildMetadata(station)
        // A later station with the same id overwrites the earlier metadata, while mediaItems keeps
        // both entries.
        app.metadataMap[station.id] = metadata
        app.mediaItems.add(MediaBrowserCompat.MediaItem(metadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))
    }

    // indexOf uses equals and gives -1 when selectedVoice is not in voiceList. That -1 is saved
    // and sent as the queue position.
    val position = voiceList.indexOf(selectedVoice)
    activity.helper.prefs.edit()
            .putInt("MEDIA_QUEUE_POSITION", position)
            .putString("SAVED_ALBUM_ID_S", selectedVoice.id)
            .putBoolean("IS_PLAYING", true)
            .apply()

    val helper = activity.mediaBrowserHelper
    helper.mediaController?.sendCommand("RESET_PLAYLIST", null, null)
    val options = Bundle()
    options.putInt("MEDIA_QUEUE_POSITION", position)
    // Any earlier subscription to the same id is dropped before the new one is made.
    helper.mediaBrowser?.unsubscribe(selectedVoice.id)
    helper.mediaBrowser?.subscribe(selectedVoice.id, options, ChildrenSubscription(activity, selectedVoice.id, options))

    activity.bind.containerPlayer.visibility = View.VISIBLE
}
