/*
 * Abstract fragment that logs each lifecycle callback under its tag, takes the Room database from
 * the application on attach, and hides the soft keyboard once its view is created. clearViews runs
 * in onDestroyView, while the disposables and the main-thread scope are released later in
 * onDestroy, so views can be dropped while the fragment instance lives on.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.util.LoggingExceptionHandler
import app.util.PrefsStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.database.SpRoomDB

/**
 * Base fragment owning a main-thread coroutine scope and Rx disposables; subclasses must release
 * their views in clearViews.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Starts as the class name; onAttach replaces it with the fragment's tag when set, e.g. a
     * fragment added with tag "player" logs under "player".
     */
    var logTag: String? = javaClass.simpleName
    lateinit var roomDB: SpRoomDB
    val disposables = CompositeDisposable()

    /**
     * Built on first read from the attached activity; reading helper or prefs while detached
     * throws from the !!.
     */
    private val helperLazy = lazy {
        PrefsStore(activity!!)
    }
    val helper
        get() = helperLazy.value
    // The same store under the name other callers read.
    val prefs: PrefsStore
        get() = helper

    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + Job() + LoggingExceptionHandler())

    override fun onDestroy() {
        Log.i(logTag, "onDestroy()")
        disposables.clear()
        scope.cancel()
        super.onDestroy()
    }

    abstract fun clearViews()

    override fun onDestroyView() {
        Log.i(logTag, "onDestroyView()")
        // Called before super so subclasses release view references while the view still exists.
        clearViews()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(logTag, "onCreate()")
    }

    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume()")
    }

    override fun onStart() {
        super.onStart()
        Log.i(logTag, "onStart()")
    }

    override fun onStop() {
        super.onStop()
        Log.i(logTag, "onStop()")
    }

    override fun onPause() {
        super.onPause()
        Log.i(logTag, "onPause()")
    }

    override fun onDetach() {
        super.onDetach()
        Log.i(logTag, "onDetach()")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(logTag, "onActivityCreated()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The keyboard is hidden through the view's window token, and only when the view's context
        // is an Activity.
        if(view.context is Activity) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        Log.i(logTag, "onViewCreated()")
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(!tag.isNullOrEmpty())
            logTag = tag
        // roomDB is assigned here, so subclasses can use it from onAttach onward.
        roomDB = (context.applicationContext as BaseApp).database
        Log.i(logTag, "onAttach()")
    }
}
