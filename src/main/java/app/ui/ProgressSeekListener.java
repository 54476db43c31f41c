/*
 * Turns touches on a MediaSeekBar into a media seek. Starting a drag sets the bar's userSeeking
 * flag; releasing sends the bar's progress to the session's transport controls and clears the
 * flag.
 */
package app.ui;

import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import valmebex.punjabi.util.MediaSeekBar;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaSeekBar seekBar;

    @Override
    public void onProgressChanged(SeekBar slider, int progress, boolean fromUser) {
        // Progress changes only pass through the null check; no seek is sent until the drag ends.
        if (slider == null) {
            Intrinsics.checkNotNullParameter(null, "seekBar");
            throw null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar slider) {
        if (slider == null) {
            Intrinsics.checkNotNullParameter(null, "seekBar");
            throw null;
        }
        seekBar.userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar slider) {
        if (slider == null) {
            Intrinsics.checkNotNullParameter(null, "seekBar");
            throw null;
        }
        MediaControllerCompat mediaController = seekBar.mediaController;
        if (mediaController != null) {
            MediaControllerCompat.TransportControls controller = mediaController.getTransportControls();
            if (controller != null) {
                // The bar's progress is passed as the seek position, which seekTo takes in
                // milliseconds; with no media controller, nothing is sent, but the flag is still
                // cleared.
                controller.seekTo((long) seekBar.getProgress());
            }
        }
        seekBar.userSeeking = false;
    }

    public ProgressSeekListener(MediaSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
