/*
 * Routes four player broadcasts to an A_Main held as owner, with id choosing the branch. Branch 0
 * copies progress and max into the floating seek bar unless the user is dragging it. Branch 1
 * resets that bar on one flag and shows a Toast on an error flag. Branches 2 and 3 both reset the
 * activity's player state, and every branch first throws on a null context or intent.
 */
package valmebex.punjabi.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import valmebex.punjabi.ui.A_Main;

public final class MainReceiver extends Lambda<Unit> implements Function2<Context, Intent, Unit> {
    // Selects which broadcast this instance handles
    public final int id;
    public final Object owner;

    /**
     * Arity 2 matches Function2; owner is cast to A_Main in every branch, so it must be one.
     */
    public MainReceiver(int id, Object owner) {
        super(2);
        this.id = id;
        this.owner = owner;
    }

  
    @Override
    public final Unit invoke(Context context, Intent intent) {
        switch(id) {
            case 0:
                if(context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                } if(intent == null) {
                    Intrinsics.checkNotNullParameter(null, "intent");
                }
                
                // Missing extras read as 0; both longs are cast to int for the SeekBar.
                long progress = intent.getLongExtra("SEEK_BAR_PROGRESS", 0L);
                long max = intent.getLongExtra("SEEK_BAR_MAX", 0L);
                // Skip updates while the user drags the seek bar
                if(!((A_Main)this.owner).getBinding().seekbarFloating.userSeeking) {
                    // The max goes first, so a progress past the old max is not clamped to it.
                    ((A_Main)this.owner).getBinding().seekbarFloating.setMax((int) max);
                    ((A_Main)this.owner).getBinding().seekbarFloating.setProgress((int) progress);
                }
                
                return Unit.INSTANCE;
            case 1:
                if(context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                } if(intent == null) {
                    Intrinsics.checkNotNullParameter(null, "intent");
                }
                
                // Both flags default to false and are read independently, so one intent can both
                // reset the bar and show an error.
                boolean hasError = intent.getBooleanExtra("IESE", false);
                boolean isFMS = intent.getBooleanExtra("ISFMS", false);
                if(isFMS) {
                    SeekBar seekbarFloating = ((A_Main)this.owner).getBinding().seekbarFloating;
                    Intrinsics.checkExpressionValueIsNotNull(seekbarFloating, "bind.seekbarFloating");
                    seekbarFloating.setProgress(0);
                }
                
                if(hasError) {
                    // Code 10 picks the connection message; any other code, including a missing
                    // extra read as 0, picks the generic one.
                    int errorCode = intent.getIntExtra("EXOPLAYER_SERVICE_EXCEPTION", 0);
                    A_Main activity;
                    String message;
                    if(errorCode != 10) {
                        activity = (A_Main)this.owner;
                        message = "Sorry, something error to play audio";
                    } else {
                        activity = (A_Main)this.owner;
                        message = "Please connect internet to play audio";
                    }
                    
                    // The activity serves as the Toast's Context.
                    Toast.makeText(activity, (CharSequence)message, Toast.LENGTH_LONG).show();
                }
                
                return Unit.INSTANCE;
            case 2:
                if(context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                } if(intent == null) {
                    Intrinsics.checkNotNullParameter(null, "intent");
                }
                
                // Branches 2 and 3 do the same thing, so two different broadcasts end in the same
                // reset.
                A_Main.resetPlayerState((A_Main)this.owner);
                
                return Unit.INSTANCE;
            case 3:
                if(context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                } if(intent == null) {
                    Intrinsics.checkNotNullParameter(null, "intent");
                }
                
                A_Main.resetPlayerState((A_Main)this.owner);
                
                return Unit.INSTANCE;
            default:
                // Ids outside 0 to 3 throw a NullPointerException via throw null.
                throw null;
        }
    }
}
