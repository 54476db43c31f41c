/*
 * Turns a tap on a notification row into onItemClick on the owner's listener. It passes the
 * position, the Track held by the row's model and the row's holder, all captured when the listener
 * is built.
 */
package app.notif;

import android.view.View;

import app.model.Track;

import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.ui.notif.EC_Notif;

/** Forwards item clicks to the notification controller's listener. */
public final class NotifClickListener implements View.OnClickListener {
    public final EC_Notif owner;
    public final int position;
    public final NotifModel model;
    public final NotifModelBase.ViewHolder holder;

    public NotifClickListener(EC_Notif owner,
                                           int position,
                              NotifModel model,
                                           NotifModelBase.ViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.model = model;
        this.holder = holder;
    }

    /**
     * A tap is forwarded through onItemClick; the long-click class uses onItemLongClick.
     */
    @Override public final void onClick(View it) {
        EC_Notif.Listener listener = this.owner.getListener();
        int position = this.position;
        Track notModel = this.model.notificationModel;
        // A model whose Track was never set throws UninitializedPropertyAccessException here,
        // before the listener is called.
        if (notModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationModel");
            throw null;
        }

        NotifModelBase.ViewHolder holder = this.holder;
        // A null holder throws a NullPointerException naming "view".
        Intrinsics.checkExpressionValueIsNotNull(holder, "view");
        listener.onItemClick(position, notModel, holder);
    }
}
