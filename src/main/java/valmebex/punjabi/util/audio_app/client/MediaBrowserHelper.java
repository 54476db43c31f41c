/*
 * Connects an activity to MusicService through a MediaBrowserCompat and relays what the session
 * reports to a MediaBrowserListener. Construction registers the helper as a lifecycle observer and
 * builds the connection and controller callbacks. Each ON_START creates and connects a new
 * browser; on connection a MediaControllerCompat is built from the session token, attached to the
 * activity, given the controller callback and announced through onSessionReady, after which
 * playback-state and metadata changes reach the listener. ON_STOP unregisters the callback and
 * disconnects, and ON_DESTROY unsubscribes and sends a DESTROY_PLAYER command to the session.
 */
package valmebex.punjabi.util.audio_app.client;

import android.media.AudioManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.util.audio_app.server.MusicService;
import timber.log.Timber;

public final class MediaBrowserHelper implements LifecycleObserver {

  public AppCompatActivity activity;
  public MediaBrowserCompat mediaBrowser;
  public MediaControllerCompat.Callback controllerCallback;
  /**
   * Null until the first onConnected; getTransportControls2, onStop and destroyPlayer all check it
   * before use.
   */
  public MediaControllerCompat mediaController;

  public MediaBrowserListener listener;
  /**
   * Final and assigned in the constructor, so onStart can hand it to each new browser.
   */
  public final MediaBrowserCompat.ConnectionCallback connectionCallback;

  public MediaBrowserHelper(AppCompatActivity activity, MediaBrowserHelper.MediaBrowserListener mediaBrowserListener) {

    if (mediaBrowserListener == null) {
      Intrinsics.throwNpe("mediaBrowserListener");
      throw null;
    }

    this.activity = activity;
    this.listener = mediaBrowserListener;
    LazyKt.lazy(new Function0<ChildrenCallback>() {

      @Override
      public ChildrenCallback invoke() {
        return new MediaBrowserHelper.ChildrenCallback();
      }
    });

    this.activity.getLifecycle().addObserver(this);

    Context context = this.activity;

    if (context == null) {
      Intrinsics.throwNpe("context");
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(context.getSharedPreferences("tbPrefs", Context.MODE_PRIVATE), "context.getSharedPreferences(name, mode)");

    // Reads mediaBrowser and controllerCallback from the outer fields when the connection
    // completes, so both must be set by then: the browser by onStart, the callback further down in
    // this constructor.
    this.connectionCallback = new MediaBrowserCompat.ConnectionCallback() {

      @Override
      public void onConnected() {
        MediaSessionCompat.Token mediaSessionToken = null;
        Timber.d("onConnected()", new Object[0]);
        MediaBrowserCompat mediaBrowser = MediaBrowserHelper.this.mediaBrowser;
        if (mediaBrowser != null) {
          mediaSessionToken = mediaBrowser.getSessionToken();
        }

        // Without a token no controller can be built, so this stops with a NullPointerException
        // before onSessionReady.
        if (mediaSessionToken == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        MediaBrowserHelper.this.mediaController =
            new MediaControllerCompat(MediaBrowserHelper.this.activity, mediaSessionToken);

        MediaControllerCompat mediaController = MediaBrowserHelper.this.mediaController;
        AppCompatActivity activity  = MediaBrowserHelper.this.activity;


        // Attach the controller to the activity, which also sets the platform controller so media keys reach this session.
        MediaControllerCompat.setMediaController(activity, mediaController);

		if (mediaController != null) {
			MediaControllerCompat.Callback callback = MediaBrowserHelper.this.controllerCallback;
			if (callback == null) {

				throw new IllegalArgumentException("callback must not be null");
			}

			// A reconnect does not register the same callback twice; a duplicate only logs a warning.
			mediaController.registerCallback(callback, new Handler());
		}
        // The listener receives the stored controller, the same instance the callback was
        // registered on above.
        MediaBrowserHelper.this.listener.onSessionReady(MediaBrowserHelper.this.mediaController);
      }
    };

    // Logs the state name and forwards every update, null included, to the listener; states
    // without a case, such as STATE_ERROR, are only forwarded.
    this.controllerCallback = new MediaControllerCompat.Callback() {

      @Override
      public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        if (playbackStateCompat != null) {
          switch (playbackStateCompat.getState()) {
            case PlaybackStateCompat.STATE_NONE:
              Timber.d("onPlaybackStateChanged()" + " STATE_NONE", new Object[0]);
              break;
            case PlaybackStateCompat.STATE_STOPPED:
              Timber.d("onPlaybackStateChanged()" + " STATE_STOPPED", new Object[0]);
              break;
            case PlaybackStateCompat.STATE_PAUSED:
              Timber.d("onPlaybackStateChanged()" + " STATE_PAUSED", new Object[0]);
              break;
            case PlaybackStateCompat.STATE_PLAYING:
              Timber.d("onPlaybackStateChanged()" + " STATE_PLAYING", new Object[0]);
              break;
            case PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS:
              Timber.d("onPlaybackStateChanged()" + " STATE_SKIPPING_TO_PREVIOUS", new Object[0]);
              break;
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
              Timber.d("onPlaybackStateChanged()" + " STATE_SKIPPING_TO_NEXT", new Object[0]);
              break;
            case PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM:
              Timber.d("onPlaybackStateChanged()" + " STATE_SKIPPING_TO_QUEUE_ITEM", new Object[0]);
              break;
            case PlaybackStateCompat.STATE_BUFFERING:
              Timber.d("onPlaybackStateChanged() STATE_BUFFERING", new Object[0]);
          }
        }
        MediaBrowserHelper.this.listener.onPlaybackStateChanged2(playbackStateCompat);
      }

      @Override
      public void onMetadataChanged(MediaMetadataCompat metadata) {
        MediaBrowserHelper.this.listener.onMetadataChanged(metadata);
      }
    };
  }

  /**
   * Only usable after onConnected: with no controller it logs and throws IllegalStateException, so
   * it never returns null.
   */
  public final MediaControllerCompat.TransportControls getTransportControls2() {
    MediaControllerCompat mediaController = this.mediaController;
    if (mediaController == null) {
      Timber.d("getTransportControls() MediaController is null!", new Object[0]);
      throw new IllegalStateException("MediaController is null!");
    }
    return mediaController != null ? mediaController.getTransportControls() : null;
  }

  /**
   * Unsubscribes the SAVED_ALBUM_ID_S parent and sends the custom DESTROY_PLAYER command with no
   * extras or result receiver; each step is skipped when its object is null, so before any
   * connection this does nothing.
   */
  public final void destroyPlayer() {
    MediaBrowserCompat mediaBrowserCompat = this.mediaBrowser;
    if (mediaBrowserCompat != null) {
      mediaBrowserCompat.unsubscribe("SAVED_ALBUM_ID_S");
    }
    MediaControllerCompat mediaControllerCompat = this.mediaController;
    if (mediaControllerCompat != null) {
      if (TextUtils.isEmpty("DESTROY_PLAYER")) {
        throw new IllegalArgumentException("command must neither be null nor empty");
      }
      mediaControllerCompat.sendCommand("DESTROY_PLAYER", null, null);
    }
  }

  /**
   * Passes loaded children straight to the listener; a null parent ID or list throws
   * NullPointerException instead.
   */
  public final class ChildrenCallback extends MediaBrowserCompat.SubscriptionCallback {

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
      if (parentId != null) {
        if (children != null) {

          MediaBrowserHelper.this.listener.onChildrenLoaded(parentId, children);
        } else {
          Intrinsics.throwNpe("children");
          throw null;
        }
      } else {
        Intrinsics.throwNpe("parentId");
        throw null;
      }
    }
  }

  /**
   * onPlaybackStateChanged2 and onMetadataChanged are driven by controllerCallback, onSessionReady
   * by onConnected and onChildrenLoaded by ChildrenCallback.
   */
  public interface MediaBrowserListener {

    public void onPlaybackStateChanged2(PlaybackStateCompat playbackState);

    public void onSessionReady(MediaControllerCompat mediaController);

    public void onMetadataChanged(MediaMetadataCompat metadata);

    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children);

    public void onVolumeChanged(int oldVolume, int newVolume);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    // A new browser bound to MusicService is built on every start, with connection results sent to
    // connectionCallback and no root hints.
    MediaBrowserCompat mediaBrowser = new MediaBrowserCompat((Context) this.activity,
        new ComponentName((Context) this.activity, MusicService.class), this.connectionCallback,
        null);

    Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
    mediaBrowser.connect();

    // onConnected reads this field to get the session token for the controller.
    this.mediaBrowser = mediaBrowser;
    Timber.d("onStart() Creating MediaBrowser, and connecting", new Object[0]);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onStop() {
    Timber.d("onStop()", new Object[0]);
    // The controller object is kept after its callback is removed; the next start's onConnected
    // replaces it.
    if (this.mediaController != null) {
		MediaControllerCompat mediaController = this.mediaController;
		MediaControllerCompat.Callback callback = this.controllerCallback;
		if (callback == null) {
			throw new IllegalArgumentException("callback must not be null");
		}
		// A callback that was never registered only logs a warning.
		mediaController.unregisterCallback(callback);
    }

    MediaBrowserCompat mediaBrowser = this.mediaBrowser;
    // Disconnects the browser, also one that is still connecting, so no binding is left open.
    if (mediaBrowser != null) {
      mediaBrowser = this.mediaBrowser;
      if (mediaBrowser != null) {
        mediaBrowser.disconnect();
      }
    }

    Timber.d("Releasing MediaController, Disconnecting from MediaBrowser", new Object[0]);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void onCreate() {
    Timber.d("onCreate", new Object[0]);

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    // Sends DESTROY_PLAYER through the last controller when the activity is destroyed.
    this.destroyPlayer();
    Timber.d("onStop()", new Object[0]);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onPause() {
    Timber.d("onPause()", new Object[0]);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    // Routes the hardware volume keys to the music stream while the activity is in the foreground.
    this.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    Timber.d("onResume()", new Object[0]);
  }
}
