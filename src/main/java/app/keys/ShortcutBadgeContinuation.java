/*
 * Holds the suspended state of Ext_NotifKt.uShortcutBadger between resumptions: saved values in
 * L$0 and L$1, the resume label and the last result. invokeSuspend stores the result, sets the
 * label's sign bit and calls the function again with this object.
 */
package app.keys;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import valmebex.punjabi.ui.ext.Ext_NotifKt;

@DebugMetadata(c = "valmebex.punjabi.ui.ext.Ext_NotifKt", f = "Ext_Notif.kt", l = 45, m = "uShortcutBadger")
public final class ShortcutBadgeContinuation extends ContinuationImpl {
    public Object L$0;

    public Object L$1;

    public int label;

    public Object result;

    public ShortcutBadgeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells uShortcutBadger that this object is being resumed rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return Ext_NotifKt.uShortcutBadger(null, null, this);
    }
}
