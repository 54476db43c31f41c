/*
 * Calls the stored callback only when the back key is released and reports every other key event
 * as unhandled.
 */
package app.keys;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs the given callback when the back key is released. */
public final class BackKeyListener implements View.OnKeyListener {
    public final Function0 onBack;

    public BackKeyListener(Function0 onBack) {
        this.onBack = onBack;
    }

    @Override public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = true;
        // Pressing back down returns false without calling the callback, so the callback runs once
        // per release.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBack.invoke();
        } else {
            handled = false;
        }
        return handled;
    }
}
