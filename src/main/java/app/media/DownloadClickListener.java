/*
 * Handles a tap on the download control by asking PlayerFragment.checkAudioDownloaded about the
 * current audio, then reacting in a two-argument callback. A true flag shows an "already
 * downloaded" toast. A false flag with a non-null station shows a "started" toast and passes that
 * station to PlayerFragment.downloadAudio. A false flag with a null station does nothing.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

import app.model.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Fragment that supplies the activity for the toasts and is passed to both static
     * PlayerFragment helpers.
     */
    public final PlayerFragment fragment;

    public DownloadClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Gets whether the audio is already stored, otherwise the station to download
        final class ResultCallback extends Lambda<Unit> implements Function2<Boolean, Station, Unit> {
            @Override // kotlin.jvm.functions.Function2
            public Unit invoke(Boolean obj, Station obj2) {
                boolean alreadyDownloaded = (Boolean) obj;
                Station station = (Station) obj2;
                if (alreadyDownloaded) {
                    androidx.fragment.app.FragmentActivity activity = DownloadClickListener.this.fragment.getActivity();
                    // Both branches need a live activity for their toast; if the fragment has been
                    // detached, the callback throws a NullPointerException instead of showing
                    // anything or downloading.
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Toast.makeText(activity, "Audio already downloaded", Toast.LENGTH_SHORT).show();
                } else if (station != null) {
                    androidx.fragment.app.FragmentActivity activity = DownloadClickListener.this.fragment.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Toast.makeText(activity, "Download started...", Toast.LENGTH_SHORT).show();
                    PlayerFragment.downloadAudio(DownloadClickListener.this.fragment, station);
                }
                return Unit.INSTANCE;
            }

            ResultCallback() {
                // super(2) gives Kotlin's Lambda base class the arity of this two-argument
                // callback.
                super(2);
            }
        }
        PlayerFragment.checkAudioDownloaded(this.fragment, new ResultCallback());
    }
}
