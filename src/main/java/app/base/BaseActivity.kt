/*
 * Abstract activity that logs each lifecycle callback under a tag, wraps its context for ViewPump,
 * and owns an IO coroutine scope and an Rx disposable container, both released in onDestroy.
 * onCreate starts Mobile Ads initialization, picks the tag, takes the Room database from the
 * application, then casts itself to A_Main for p.g.a.b.c. helper and prefs return one lazily built
 * store.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.util.LoggingExceptionHandler
import app.util.PrefsStore
import com.google.android.gms.ads.MobileAds
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.database.SpRoomDB
import valmebex.punjabi.ui.A_Main

abstract class BaseActivity : AppCompatActivity() {

    var tag: String = javaClass.simpleName
    /**
     * Coroutines launched here run on the IO pool, not the main thread, and all stop when
     * onDestroy cancels the Job.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job() + LoggingExceptionHandler())
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var roomDB: SpRoomDB
    val disposables = CompositeDisposable()
    /**
     * Created on first read of helper or prefs, with this activity as its context.
     */
    private val helperLazy: Lazy<PrefsStore> = lazy {
        PrefsStore(this)
    }
    val helper: PrefsStore
        get() = helperLazy.value
    val prefs: PrefsStore
        get() = helper

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onBackPressed() {
        Log.i(tag, "onBackPressed()")
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        Log.i(tag, "onStart()")
    }

    override fun onRestart() {
        super.onRestart()
        Log.i(tag, "onRestart()")
    }

    override fun onStop() {
        super.onStop()
        Log.i(tag, "onStop()")
    }

    override fun onPause() {
        super.onPause()
        Log.i(tag, "onPause()")
    }

    override fun onResume() {
        super.onResume()
        Log.i(tag, "onResume()")
    }

    override fun onDestroy() {
        Log.i(tag, "onDestroy()")
        // Released before super so Rx callbacks and coroutines stop first; clear leaves the
        // container usable.
        disposables.clear()
        scope.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i(tag, "onNewIntent()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception here, super.onCreate included, is printed and swallowed, so roomDB can
        // stay unset.
        try {
            super.onCreate(savedInstanceState)

            MobileAds.initialize(this, NoOpInitListener)

            // The tag becomes A_Main's simple name whenever it is non-empty, replacing the class
            // name set at construction.
            val className = A_Main::class.java.simpleName
            if (className.isNotEmpty()) {
                tag = className
            }
            roomDB = (application as BaseApp).database
            Log.i(tag, "onCreate()")
        } catch (e: Exception) {e.printStackTrace()}
        val main = this as A_Main
        try {
            // A RuntimeException thrown by this call is ignored.
            p.g.a.b.c(main, null)
        } catch (e: RuntimeException) {}

    }
}
