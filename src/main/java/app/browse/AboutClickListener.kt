package app.browse

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.AppHelpers

/**
 * The About screen's taps: 0 (back) closes the screen; 1, 2 and 3 open the app's store page.
 */
class AboutClickListener(private val which: Int, private val fragment: AboutFragment) : View.OnClickListener {
    /**
     * Any other which value does nothing. The store link uses the running package name, so it
     * always points at this app's own listing.
     */
    override fun onClick(view: View) {
        when (which) {
            0 -> AppHelpers.closeFragment(fragment)
            1, 2, 3 -> fragment.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + view.context.packageName)))
        }
    }
}
