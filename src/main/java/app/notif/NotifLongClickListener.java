package app.notif;

import android.view.View;

import app.model.Track;

import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.ui.notif.EC_Notif;

/** Forwards item long clicks to the notification controller's listener. */
public final class NotifLongClickListener implements View.OnLongClickListener {
    public final EC_Notif owner;
    public final int position;
    public final NotifModel model;
    public final NotifModelBase.ViewHolder holder;

    public NotifLongClickListener(EC_Notif owner,
                                           int position,
                                  NotifModel model,
                                           NotifModelBase.ViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.model = model;
        this.holder = holder;
    }

    /**
     * A long press is forwarded through onItemLongClick, the mirror of the tap class, and always
     * returns true so it is consumed.
     */
    @Override public final boolean onLongClick(View it) {
        EC_Notif.Listener listener = this.owner.getListener();
        int position = this.position;
        // A missing Track throws before the listener runs.
        Track notModel = this.model.notificationModel;
        if (notModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationModel");
            throw null;
        }

        NotifModelBase.ViewHolder holder = this.holder;
        Intrinsics.checkExpressionValueIsNotNull(holder, "view");
        // The stored position is passed as captured when the binder built this listener.
        listener.onItemLongClick(position, notModel, holder);


        return true;
    }
}
