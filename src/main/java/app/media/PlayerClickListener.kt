/*
 * Handles player screen clicks for a PlayerFragment, choosing the action by the which code set at
 * construction. Playback commands go through the hosting activity, which must be an A_Main, and
 * its media controller's transport controls; when the controller or its controls are null, those
 * commands do nothing. Other branches start a background database task, close the fragment, cycle
 * the repeat mode stored in preferences, or open info for the current voice model. Any code
 * outside 0 to 7 throws NullPointerException.
 */
package app.media

import android.view.View
import android.widget.Toast
import app.database.GetDownloadLambda
import app.browse.VoiceInfoFragment
import app.media.PlayerFragment
import app.media.StationListLogger
import app.util.AppHelpers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.ui.A_Main
import valmebex.swedish.R

class PlayerClickListener(val which: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> (target as PlayerFragment).apply {
                val db = roomDB
                // roomDB is read on the calling thread and captured before the GlobalScope
                // coroutine starts; each value the callback receives goes to StationListLogger.
                GlobalScope.launch { GetDownloadLambda(db) { StationListLogger.INSTANCE.invoke(it) }.invoke(this) }
            }
            1 -> AppHelpers.closeFragment(target as PlayerFragment)
            2 -> (target as PlayerFragment).apply {
                (activity as A_Main).togglePlayback()
            }
            3 -> (target as PlayerFragment).apply {
                (activity as A_Main).mediaBrowserHelper.mediaController?.transportControls?.stop()
                with(bind) {
                    // Stopping also resets the seek bar to 0 and copies the time limit text into
                    // remainingView before the interstitial ad is shown.
                    val progress = 0
                    seekBar.setProgress(progress)
                    remainingView.text = tvTimeLimit.text
                }
                showInterstitialAd()
            }
            4 -> (target as PlayerFragment).apply {
                // Each press advances NO_REPEAT to REPEAT_ONE to REPEAT_ALL and back, updating the
                // icon on downloadButton and showing a toast; a missing key counts as NO_REPEAT,
                // and any other stored string changes nothing.
                when (helper.preferences.getString("REPEAT_MODE", "NO_REPEAT")) {
                    "NO_REPEAT" -> {
                        bind.downloadButton.setImageDrawable(resources.getDrawable(R.drawable.ic_repeat_one_24px))
                        helper.preferences.edit().putString("REPEAT_MODE", "REPEAT_ONE").apply()
                        Toast.makeText(activity!!, "Repeat One", Toast.LENGTH_SHORT).show()
                    }
                    "REPEAT_ONE" -> {
                        bind.downloadButton.setImageDrawable(resources.getDrawable(R.drawable.ic_repeat_24px))
                        helper.preferences.edit().putString("REPEAT_MODE", "REPEAT_ALL").apply()
                        Toast.makeText(activity!!, "Repeat All", Toast.LENGTH_SHORT).show()
                    }
                    "REPEAT_ALL" -> {
                        helper.preferences.edit().putString("REPEAT_MODE", "NO_REPEAT").apply()
                        Toast.makeText(activity!!, "No Repeat", Toast.LENGTH_SHORT).show()
                        bind.downloadButton.setImageDrawable(resources.getDrawable(R.drawable.ic_no_repeat_24px))
                    }
                }
            }
            5 -> (target as PlayerFragment).apply {
                (activity as A_Main).mediaBrowserHelper.mediaController?.transportControls?.skipToNext()
            }
            6 -> (target as PlayerFragment).apply {
                (activity as A_Main).mediaBrowserHelper.mediaController?.transportControls?.skipToPrevious()
            }
            7 -> (target as PlayerFragment).apply {
                showInterstitialAd()
                val currentMediaId = currentMetadata?.description?.mediaId
                // The voice model is looked up by the current media id; when none matches, no
                // fragment is added.
                val model = (activity?.application as BaseApp).voiceModels.find { it.id == currentMediaId }
                model?.run {
                    AppHelpers.addFragment(this@apply, VoiceInfoFragment(this), "")
                }
            }
            else -> throw NullPointerException()
        }
    }
}
