package app.base;

import android.app.Dialog;
import android.os.Bundle;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import androidx.fragment.app.FragmentActivity;

import app.util.LoggingExceptionHandler;
import app.util.PrefsStore;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

/**
 * Base for dialog fragments that also act as their own coroutine scope. It keeps disposables
 * and a lazily built PrefsStore.
 */
public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment implements CoroutineScope {

    /**
     * Cleared, not disposed, in onDestroy, so the container still accepts new disposables after
     * that.
     */
    public final CompositeDisposable disposables;
    /**
     * Kotlin's lazy runs the factory once and keeps the result. If the first read happens while
     * detached, it keeps null, even after a later attach.
     */
    public final kotlin.Lazy<PrefsStore> lazyViewModel;
    // The one job of this scope, cancelled when the fragment is destroyed.
    public final kotlinx.coroutines.Job job = JobKt.Job(null);

    public BaseDialogFragment() {
        this.disposables = new CompositeDisposable();
        // Built from the host activity on first access; null while detached
        this.lazyViewModel = LazyKt.lazy(() -> {
            FragmentActivity activity = getActivity();
            PrefsStore prefsStore;
            if (activity != null) {
                prefsStore = new PrefsStore(activity);
            } else {
                prefsStore = null;
            }
            return prefsStore;
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Timber.i("onCreate()", new Object[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Subscriptions and coroutines are stopped before super.onDestroy, so work this fragment
        // started is released before the base class tears down.
        this.disposables.clear();
        // Cancelling job cancels every coroutine launched in this scope, since each one is its
        // child. A null cause uses the default CancellationException.
        this.job.cancel((java.util.concurrent.CancellationException) null);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a dialog already held in g0 is hidden; with none, N() just logs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.hide();
        }
        Timber.i("onStop()", new Object[0]);
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        // A new context is built on each read, but all of them share the same job.
        return new LoggingExceptionHandler(CoroutineExceptionHandler.Key).plus(this.job);
    }

    /**
     * May return null, because the factory yields null when f() has no activity.
     */
    public final PrefsStore getPrefsStore() {
        return (PrefsStore) this.lazyViewModel.getValue();
    }

    /** The same PrefsStore under the name the screens use. */
    public final PrefsStore getViewModel() {
        return getPrefsStore();
    }
}
