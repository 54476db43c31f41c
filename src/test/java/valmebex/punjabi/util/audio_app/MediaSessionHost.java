/*
 * Stands in for the system's media session service inside Robolectric by shadowing
 * MediaSessionManager so that createSession returns an in-process ISession. Each session gets a
 * Record holding its flags, metadata, playback state and registered controller callbacks. Calls
 * from the session side store a value and push it to every registered ISessionControllerCallback,
 * while calls from a MediaController read those values back or are turned by reflection into the
 * matching ISessionCallback call. Both ends are dynamic proxies with an attached Binder, so
 * framework code that expects binder interfaces gets these objects directly.
 */
package valmebex.punjabi.util.audio_app;

import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Process;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.annotation.ClassName;

/**
 * The host's part for the tests: Robolectric has no media session service, so this one joins each
 * MediaSession of the process to its MediaControllers, as the system does. Installed for every test by
 * src/test/resources/robolectric.properties (tests' helper).
 */
public final class MediaSessionHost {
    /** Lets the framework MediaController run its own code against this host. */
    @Implements(MediaController.class)
    public static class RealMediaController { }

    /** Creates each session of the process here. */
    @Implements(MediaSessionManager.class)
    public static class HostMediaSessionManager extends ShadowMediaSessionManager {
        @Implementation
        protected ISession createSession(@ClassName("android.media.session.MediaSession$CallbackStub") Object callback,
                                         String tag, Bundle sessionInfo) {
            // Each session gets a fresh Record under the app's own package name.
            return new Record(RuntimeEnvironment.getApplication().getPackageName(), (ISessionCallback) callback).session;
        }
    }

    /**
     * Handles every interface method the proxy does not answer itself.
     */
    interface Calls { Object call(Method method, Object[] args) throws Exception; }

    @SuppressWarnings("unchecked")
    private static <T extends IInterface> T proxy(Class<T> type, Calls calls) {
        // The binder never marshals anything; its onTransact just reports success.
        Binder binder = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) { return true; }
        };
        T instance = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
            // asBinder must return the binder so framework code can look the interface up from it.
            if (method.getName().equals("asBinder")) return binder;
            // equals, hashCode and toString are answered by the binder.
            if (method.getDeclaringClass() == Object.class) return method.invoke(binder, args);
            // A method without parameters arrives with null args; an empty array lets handlers use
            // args.length safely.
            Object result = calls.call(method, args == null ? new Object[0] : args);
            if (result != null || !method.getReturnType().isPrimitive()) return result;
            // A null for a primitive return type would fail on unboxing, so boolean gets false,
            // long gets 0L and other primitives get Integer 0.
            return method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == long.class ? (Object) 0L : (Object) 0;
        });
        // With the interface attached under its type name, a binder's queryLocalInterface returns
        // this proxy, so a Stub.asInterface call hands back the same object instead of building a
        // remote proxy.
        binder.attachInterface(instance, type.getName());
        return instance;
    }

    private static final class Record {
        final String packageName;
        final ISessionCallback callback;
        /**
         * Copy-on-write lets a callback register or unregister while a notification loop is
         * iterating the list.
         */
        final List<ISessionControllerCallback> controllers = new CopyOnWriteArrayList<>();
        long flags;
        MediaMetadata metadata;
        PlaybackState state;
        final ISessionController controller = proxy(ISessionController.class, this::controllerCall);
        final ISession session = proxy(ISession.class, this::sessionCall);

        Record(String packageName, ISessionCallback callback) {
            this.packageName = packageName;
            this.callback = callback;
        }

        private Object sessionCall(Method method, Object[] args) throws Exception {
            switch (method.getName()) {
                case "getController": return controller;
                // The Integer argument widens into the long field and comes back boxed as Long
                // from getFlags.
                case "setFlags": flags = (Integer) args[0]; return null;
                case "getBinderForSetQueue": return new Binder();
                case "setMetadata":
                    metadata = (MediaMetadata) args[0];
                    // Each registered controller callback is notified synchronously on the thread
                    // that set the metadata.
                    for (ISessionControllerCallback c : controllers) c.onMetadataChanged(metadata);
                    return null;
                case "setPlaybackState":
                    state = (PlaybackState) args[0];
                    for (ISessionControllerCallback c : controllers) c.onPlaybackStateChanged(state);
                    return null;
                default: return null;
            }
        }

        private Object controllerCall(Method method, Object[] args) throws Exception {
            String name = method.getName();
            switch (name) {
                case "getPackageName": return packageName;
                case "getTag": return "MusicService";
                case "getFlags": return flags;
                case "getMetadata": return metadata;
                case "getPlaybackState": return state;
                case "getSessionInfo": return new Bundle();
                // The callback to keep is the second argument of registerCallback, but the only
                // argument of unregisterCallback.
                case "registerCallback": controllers.add((ISessionControllerCallback) args[1]); return null;
                case "unregisterCallback": controllers.remove(args[0]); return null;
                default:
            }
            // A transport call (play, seekTo, sendCommand, ...) reaches the session as its onXxx call.
            String target = name.equals("skipToQueueItem") ? "onSkipToTrack" : name.equals("sendCommand") ? "onCommand"
                    : "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            // Picks the session callback named by target that takes two more parameters; for
            // example seekTo(pkg, pos) becomes onSeekTo(pkg, pid, uid, pos), with this process's
            // pid and uid inserted after the package name.
            for (Method m : ISessionCallback.class.getMethods()) {
                if (m.getName().equals(target) && m.getParameterCount() == args.length + 2) {
                    Object[] forwarded = new Object[args.length + 2];
                    forwarded[0] = args[0];
                    forwarded[1] = Process.myPid();
                    forwarded[2] = Process.myUid();
                    System.arraycopy(args, 1, forwarded, 3, args.length - 1);
                    return m.invoke(callback, forwarded);
                }
            }
            // A transport call with no matching session callback is dropped, and the proxy turns
            // the null into a default for a primitive return.
            return null;
        }
    }
}
