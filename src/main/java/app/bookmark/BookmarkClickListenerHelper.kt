package app.bookmark

import app.model.Station
import app.playlist.items.playVoice

/**
 * A tap on a bookmark outside edit mode plays it with the bookmarks as the queue.
 */
object BookmarkClickListenerHelper {
    /**
     * The tapped station and the whole bookmark list go to playVoice unchanged.
     */
    fun handle(fragment: BookmarkFragment, bookmarks: List<Station>, station: Station) {
        playVoice(fragment, bookmarks, station)
    }
}
