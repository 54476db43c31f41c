/*
 * Handles both outcomes of a download: a logs the error and shows a failure toast, while b dims
 * the button, announces completion, saves the path on the station, stores its download row and
 * then prepares playback.
 */
package app.media

import android.widget.Toast
import kotlinx.coroutines.GlobalScope
import app.database.transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import valmebex.punjabi.ui.A_Main
import timber.log.Timber

class DownloadCompleteTask(val fragment: PermissionDownloadConsumer<*>, val file: File, val fileName: String) : p.c.d.c_2 {

    override fun a(error: p.c.c.a?) {
        Timber.e(error)
        // The user was told the download started, so a failure is shown too.
        fragment.fragment.activity?.let { Toast.makeText(it, "Download failed!", Toast.LENGTH_SHORT).show() }
    }

    override fun b() {
        fragment.fragment.bind.btnDownload.alpha=.3f
        // currentMetadata must be non-null here or the !! throws.
        Toast.makeText(fragment.fragment.activity!!, "Download ${fragment.fragment.currentMetadata!!.description.title} complete!", Toast.LENGTH_SHORT).show()

        // file serves as the directory, e.g. /x with a.mp3 gives /x/a.mp3.
        fragment.station.note = "${file.path}/${fileName}"

        // GlobalScope is not tied to the fragment, so the write and prepare still run if it is
        // destroyed first.
        GlobalScope.launch {

            fragment.fragment.roomDB.transaction {
                // Check and write share one transaction: a new id is inserted, an existing one
                // only gets its note replaced.
                if(!fragment.fragment.roomDB.downloadDao.isDownloaded(fragment.station.id)) {
                    fragment.fragment.roomDB.downloadDao.insert(fragment.station)
                }else{
                    fragment.fragment.roomDB.downloadDao.updateById(fragment.station.id,fragment.station.note)
                }
            }
            // Prepared once the row is stored, so the service finds the file and plays it.
            withContext(Dispatchers.Main) {
                (fragment.fragment.activity as A_Main).mediaBrowserHelper.transportControls2?.prepare()
            }
        }

    }

}
