/*
 * Observes only resume, with an empty handler, so observing a lifecycle with it does nothing.
 */
package valmebex.punjabi.util.updatemanager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class UpdateManager2 implements LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private final void onResume(){

  }
}
