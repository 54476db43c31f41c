package valmebex.punjabi.util.updatemanager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle observer whose resume handler always throws a NullPointerException.
 */
public class UpdateManager implements LifecycleObserver {

 @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
 private void onResume(){
  // Throwing null raises a NullPointerException on every resume.
  throw null;
 }

 @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
 private void onDestroy() {
 }
}
