/*
 * Observes resume and destroy events with empty handlers, so adding an instance to a lifecycle has
 * no effect.
 */
package valmebex.punjabi.util.updatemanager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle observer with empty resume and destroy handlers.
 */
public class UpdateManager implements LifecycleObserver {

 @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
 private void onResume(){
 }

 @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
 private void onDestroy() {
 }
}
