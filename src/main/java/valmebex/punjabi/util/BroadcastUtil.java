/*
 * Ties a receiver for one broadcast action to an activity's lifecycle. The constructor adds itself
 * as an observer of the activity. Each ON_RESUME registers a fresh receiver with a filter for that
 * action, and ON_PAUSE unregisters the current receiver through a weak reference to the activity.
 * Every matching broadcast is passed, with its context and intent, to the callback given at
 * construction.
 */
package valmebex.punjabi.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Listens for a single broadcast action while the owning activity is resumed.
public final class BroadcastUtil implements LifecycleObserver {

  /**
   * Replaced on every resume; onPause unregisters whichever instance this holds at that moment.
   */
  public ActionReceiver receiver;
  public String action;
  public FragmentActivity activity;
  public Function2<? super Context, ? super Intent, Unit> callback;
  public WeakReference<FragmentActivity> activityRef;

  /**
   * Forwards to the outer callback; a null context or intent ends in a NullPointerException
   * instead of a call.
   */
  public final class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

      if (context != null) {
        if (intent != null) {
          callback.invoke(context, intent);
        } else {
          Intrinsics.checkNotNullParameter(null, "intent");
          throw null;
        }
      } else {
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
      }
    }
  }

  /**
   * With a null activity no observer is added, so the resume and pause handlers never run.
   */
  public BroadcastUtil(FragmentActivity activity, String action, Function2<? super Context, ? super Intent, Unit> block) {
    this.activity = activity;
    this.action = action;
    this.callback = block;

    if (this.activity != null) {
      Lifecycle lifecycle = this.activity.getLifecycle();
      if (lifecycle != null) {
        lifecycle.addObserver(this);
      }
    }

    // onPause reaches the activity through this reference, while onResume uses the strong field.
    activityRef = new WeakReference<>(this.activity);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(action);
    receiver = new ActionReceiver();
    if (activity != null) {
      activity.registerReceiver(receiver, intentFilter);
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onPause() {
    if (receiver != null) {
      Activity activity = activityRef.get();
      if (activity != null) {
        activity.unregisterReceiver(receiver);
      }
    }
  }
}
