/*
 * Click listener used for two views of NotificationSettingsDialog. The action code 0 or 1 picks a
 * branch, and both branches dismiss the owner dialog.
 */
package app.settings;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public DialogButtonListener(int action, Object obj) {
        this.action = action;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Any code other than 0 or 1 throws a NullPointerException on click, and an owner that is
        // not a NotificationSettingsDialog fails the cast.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((NotificationSettingsDialog) this.owner).dismiss();
            return;
        }
        ((NotificationSettingsDialog) this.owner).dismiss();
    }
}
