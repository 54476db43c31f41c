/*
 * Click handler for the bookmark button: it toggles the current queue item between bookmarked and
 * not, swaps the button icon, shows a toast and sends a broadcast.
 */
package app.media

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.model.Info
import kotlinx.coroutines.launch
import valmebex.punjabi.base.BaseApp
import valmebex.swedish.R
import timber.log.Timber

class BookmarkClickListener(val fragment: PlayerFragment) : View.OnClickListener{

    override fun onClick(v: View?) {

        // -1 means no queue position is stored, so the click only logs.
        val mPosition = fragment.helper.prefs.getInt("MEDIA_QUEUE_POSITION", -1)
        if(mPosition!=-1) {
            val voice = (fragment.activity!!.application as BaseApp).voiceModels[mPosition]

            // Runs on the fragment's main-thread scope, which lets it set the icon and show the
            // toast directly.
            fragment.scope.launch {
                val isBookmarked = fragment.isCurrentBookmarked()
                val info = Info()
                info.desc = voice.desc
                info.label = voice.id
                info.image_url = voice.imageUrl
                info.note = voice.note
                info.num = voice.longDesc
                info.position = voice.position
                // code holds the voice name and is the key deleteBookmark removes by.
                info.code = voice.name
                info.rate = voice.streamUrl
                // Not bookmarked yet inserts the row and shows the filled icon; already bookmarked
                // deletes it and shows the outline icon.
                val label = if (!isBookmarked) {
                    fragment.roomDB.pageDao.insert(info)
                    fragment.bind.btnBookmark.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_bookmark_24px))
                    "Bookmarked"
                } else {
                    fragment.roomDB.pageDao.deleteBookmark(info.code)
                    fragment.bind.btnBookmark.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_bookmark_border_24px))
                    "Unbookmark"
                }
                Toast.makeText(fragment.activity!!, label, Toast.LENGTH_SHORT).show()

                // The action comes from a string resource and the intent carries no extras.
                Intent().also { intent ->
                    intent.action = fragment.getString(R.string.broadcast_bookmark_service)
                    fragment.activity?.sendBroadcast(intent)
                }
            }
        }else{
            Timber.d("Wrong queue position")
        }
    }
}
