/*
 * Shows a station's details: its name in two text views, its desc in a third and its longDesc as
 * HTML in a WebView. The HTML gets a viewport header, is Base64-encoded on the IO dispatcher
 * inside scope, and is loaded once encoding finishes. When a page finishes loading, dateView is
 * hidden. The back button hands the fragment to goBack.
 */
package app.browse

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.model.Station
import app.ui.binding.DetailScreenBinding
import app.util.AppHelpers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import valmebex.swedish.R

class VoiceInfoFragment(val info: Station) : BaseFragment() {

    lateinit var binding: DetailScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned inside let before the root is returned, so it is set by the time
        // onViewCreated reads it.
        return DetailScreenBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.f_voice_info, null)).let {
            binding = it
            it.rootLayout
        }
    }

    override fun clearViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.summaryView.text = info.name
        binding.subtitleView.text = info.name
        binding.titleView.text = info.desc
        // An ARGB colour with alpha 0 is fully transparent, so whatever lies behind the WebView
        // shows through the page.
        binding.webView.setBackgroundColor(0x00000000)
        scope.launch {
            // Written inside the IO block and read after withContext returns, which suspends until
            // that block has finished.
            var encoded = ""
            withContext(Dispatchers.IO) {
                val html = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header>${info.longDesc}"
                // Encoding runs on the IO dispatcher, and the WebView is loaded only after it
                // finishes, back in the launching scope.
                encoded = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
            }
            // Passing the HTML as base64 keeps characters such as # or % in it from being read as
            // URL syntax by loadData.
            binding.webView.loadData(encoded, "text/html", "base64")
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // dateView stays as laid out until the first page load finishes, and is hidden
                // again after any later load.
                binding.dateView.visibility = View.GONE
            }
        }

        binding.backButton.setOnClickListener {
            goBack(this@VoiceInfoFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/** Closes [fragment]'s screen: the back stack goes one screen back. */
fun goBack(fragment: Fragment) = AppHelpers.closeFragment(fragment)
