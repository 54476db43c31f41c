/*
 * Handles the result of a media browser subscription. Each loaded child's description is added to
 * the media controller's queue, then playback is prepared and started from the parent id and
 * options given at construction. Both onChildrenLoaded variants take this same path.
 */
package app.browse;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.ui.A_Main;

public final class ChildrenSubscription extends MediaBrowserCompat.SubscriptionCallback {
    public final A_Main owner;
    public final String parentId;
    public final Bundle options;

    public ChildrenSubscription(A_Main a_Main, String parentId, Bundle options){
        this.owner = a_Main;
        this.parentId = parentId;
        this.options = options;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        if (parentId == null) {
            Intrinsics.throwNpe("parentId");
            throw null;
        }
        if (children == null) {
            Intrinsics.throwNpe("children");
            throw null;
        }
        // Children are queued in list order; while the controller is null they are skipped, and an
        // empty list queues nothing but still reaches the playback steps.
        for (MediaBrowserCompat.MediaItem mediaItem : children) {
            MediaControllerCompat controller = owner.getMediaBrowserHelper().mediaController;
            if (controller != null)
                controller.addQueueItem(mediaItem.getDescription());

        }


        // prepare runs before playFromMediaId; each step fetches the transport controls again and
        // is skipped when they are null.
        MediaControllerCompat.TransportControls ray = owner.getMediaBrowserHelper().getTransportControls2();
        if (ray != null) {
            ray.prepare();
        }

        MediaControllerCompat.TransportControls ray2 = owner.getMediaBrowserHelper().getTransportControls2();
        if (ray2 != null) {
            // Plays the id stored at construction, not the parentId argument of the callback.
            ray2.playFromMediaId(this.parentId, options);
        }
    }

    /** A subscription made with options is answered here; it loads the same way. */
    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children, Bundle options) {
        onChildrenLoaded(parentId, children);
    }
}
