// Stand-in for a class that the shrinker merged from several libraries' statics and some of the app's
// own functions: each member hands on to the real library or to the app function it stands for.
package p.f.b.c.f.a

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.model.Station
import app.util.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import valmebex.punjabi.database.SpRoomDB
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ob2 {
    @JvmStatic fun x0(activity: FragmentActivity, fragment: Fragment, tag: String) = AppHelpers.replaceFragment(activity, fragment, tag)
    @JvmStatic fun w0(activity: FragmentActivity, fragment: Fragment, tag: String) = AppHelpers.addFragment(activity, fragment, tag)
    @JvmStatic fun v0(owner: Fragment, fragment: Fragment, tag: String) = AppHelpers.addFragment(owner, fragment, tag)
    @JvmStatic fun D0(fragment: Fragment) = AppHelpers.closeFragment(fragment)
    @JvmStatic fun H(owner: Fragment, voiceList: List<Station>, selectedVoice: Station) =
        app.playlist.items.playVoice(owner, voiceList, selectedVoice)
    @JvmStatic suspend fun j1(db: SpRoomDB?, context: Context?) = valmebex.punjabi.ui.ext.uShortcutBadger(db, context)

    @JvmStatic fun o0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
                      block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
    @JvmStatic fun <T> r(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
                         block: suspend CoroutineScope.() -> T, mask: Int, marker: Any?): Deferred<T> =
        scope.async(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
    @JvmStatic fun <T> q0(initializer: () -> T): Lazy<T> = lazy(initializer)
    @JvmStatic fun b(parent: Job?, mask: Int): Job = Job(parent)
    @JvmStatic fun S(a: String?, b: String?, ignoreCase: Boolean) = a.equals(b, ignoreCase)
    @JvmStatic fun d1(result: Any?) = u.n.j.a.h.throwOnFailure(result)
    @JvmStatic fun T(a: String?, b: String?, ignoreCase: Boolean, mask: Int) = a.equals(b, ignoreCase)
}
