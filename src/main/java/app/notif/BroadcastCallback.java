/*
 * Routes two broadcasts to a NotifFragment held as owner, with id choosing the branch. Branch 0
 * hides an indicator view on a pending row and, when a preference flag is set, reloads the
 * notification list and then clears the flag. Branch 1 reloads the list unless the fragment is in
 * edit mode.
 */
package app.notif;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.BaseFragment;
import app.notif.NotifFragment;
import app.notif.NotifModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BroadcastCallback extends Lambda<Unit> implements Function2<Context, Intent, Unit> {
    // Selects which broadcast this instance handles
    public final int id;
    public final Object owner;

    /**
     * Arity 2 matches Function2; owner is cast to NotifFragment in both branches, so it must be
     * one.
     */
    public BroadcastCallback(int id, Object owner) {
        super(2);
        this.id = id;
        this.owner = owner;
    }

   
    @Override
    public final Unit invoke(Context context, Intent intent) {
        switch(id) {
            case 0:
                // A null context or intent throws; neither is otherwise used in either branch.
                if(context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                } if(intent == null) {
                    Intrinsics.checkNotNullParameter(null, "intent");
                }
                // pendingHolder and its view may each be null, and either case just skips the
                // hiding.
                final NotifModelBase.ViewHolder holder = ((NotifFragment)this.owner).pendingHolder;
                if(holder != null) {
                   final View vForDownload = holder.getIvReadInfo2();
                   if(vForDownload != null) {
                        vForDownload.setVisibility(View.GONE);
                    }
                }

                try {
                    final BaseFragment base = (NotifFragment) this.owner;
                    // The flag is cleared only after loadNotifications returns, so if the reload
                    // throws, the RuntimeException is dropped and the flag stays stored. apply
                    // writes the change asynchronously.
                    if (base.getPrefs().preferences.getBoolean("PREF_IS_FROM_CLICK_NOTIF", false)) {
                        NotifFragment.loadNotifications((NotifFragment) this.owner);
                        final BaseFragment prefsOwner = (NotifFragment) this.owner;
                        prefsOwner.getPrefs().preferences.edit().putBoolean("PREF_IS_FROM_CLICK_NOTIF", false).apply();
                    }
                } catch (final RuntimeException ex) {
                    // ignored
                }
    
                return Unit.INSTANCE;
            case 1:
                if(context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                } if(intent == null) {
                    Intrinsics.checkNotNullParameter(null, "intent");
                }
                final NotifFragment fragment = (NotifFragment) this.owner;
                // While editMode is set, this broadcast changes nothing, so rows being selected
                // are not rebuilt.
                if (!fragment.editMode) {
                    NotifFragment.loadNotifications(fragment);
                }
                return Unit.INSTANCE;
            default:
                // Ids other than 0 and 1 throw a NullPointerException via throw null.
                throw null;
        }
    }
}
