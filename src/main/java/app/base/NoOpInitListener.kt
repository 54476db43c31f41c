/*
 * Listener handed to MobileAds initialization that ignores the completion status and does nothing
 * when called.
 */
package app.base

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object NoOpInitListener: OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus?) {

    }
}
