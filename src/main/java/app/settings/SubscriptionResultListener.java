/*
 * Result listener for the topic tasks started by NotificationSettingsDialog. Action 0 logs a
 * subscribe and stores PREF_IS_NOTIF_ON as true; action 1 logs an unsubscribe and stores it as
 * false. The preference is saved here rather than in the dialog, and the write is skipped when the
 * dialog has no view model.
 */
package app.settings;

import app.util.PrefsStore;
import timber.log.Timber;

import p.f.b.c.j.e;

public final class SubscriptionResultListener<TResult> implements e {
    public final int action;
    public final Object owner;

    public SubscriptionResultListener(int action, Object obj) {
        this.action = action;
        this.owner = obj;
    }

    @Override // p.f.b.c.j.e
    public final void a(Object result) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                // Any action code other than 0 or 1 throws a NullPointerException when the result
                // arrives.
                throw null;
            }
            Timber.d("success unsubscribe topic", new Object[0]);
            PrefsStore viewModel = ((NotificationSettingsDialog) this.owner).getViewModel();
            if (viewModel != null) {
                viewModel.prefs.edit().putBoolean("PREF_IS_NOTIF_ON", false).apply();
            }
            return;
        }
        Timber.d("success subscribe topic", new Object[0]);
        PrefsStore viewModel2 = ((NotificationSettingsDialog) this.owner).getViewModel();
        if (viewModel2 != null) {
            viewModel2.prefs.edit().putBoolean("PREF_IS_NOTIF_ON", true).apply();
        }
    }
}
