package app.base;

import android.app.Dialog;
import android.os.Bundle;

import j.a.b0;

import kotlinx.coroutines.CoroutineExceptionHandler;

import o.l.a.e;

import p.f.b.c.f.a.ob2;

import app.util.LoggingExceptionHandler;
import app.util.PrefsStore;

import u.n.f;

/**
 * Base for fragments that also act as the coroutine scope returned by i(). It keeps disposables
 * and a lazily built PrefsStore.
 */
public abstract class BaseFragment extends o.l.a.c_2 implements b0 {

    public final s.b.j.a disposables;
    public final u.c_2 lazyViewModel;

    public BaseFragment() {
        this.disposables = new s.b.j.a();
        // Built from the host activity on first access; null while detached
        this.lazyViewModel = ob2.q0(() -> {
            e activity = f();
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
    public void B(Bundle bundle) {
        super.B(bundle);
        z.a.a.d.e("onCreate()", new Object[0]);
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public void D() {
        this.disposables.b();
        this.H = true;
    }

    @Override
    public void N() {
        this.H = true;
        // Only a dialog already held in g0 is hidden; with none, N() just logs.
        Dialog dialog = this.g0;
        if (dialog != null) {
            dialog.hide();
        }
        z.a.a.d.e("onStop()", new Object[0]);
    }

    @Override // j.a.b0
    public f i() {
        return new LoggingExceptionHandler(CoroutineExceptionHandler.c).plus(ob2.b(null, 1));
    }

    /**
     * May return null, because the factory yields null when f() has no activity.
     */
    public final PrefsStore getPrefsStore() {
        return (PrefsStore) this.lazyViewModel.getValue();
    }
}
