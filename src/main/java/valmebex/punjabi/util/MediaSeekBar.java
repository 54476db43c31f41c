/*
 * Seek bar for media playback that installs its own ProgressSeekListener, built with this bar, at
 * construction and refuses every other listener, so seek handling stays with that one listener. It
 * also holds a media controller supplied later through setMediaController.
 */
package valmebex.punjabi.util;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.ui.ProgressSeekListener;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSeekBar extends AppCompatSeekBar {

	public MediaControllerCompat mediaController;
	public boolean userSeeking = false;
	public final SeekBar.OnSeekBarChangeListener seekListener  = new ProgressSeekListener(this);


	public MediaSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (context != null) {
			// Calls the superclass setter directly because the override below throws for every
			// argument, null included.
			super.setOnSeekBarChangeListener(this.seekListener);
		} else {
			Intrinsics.throwNpe("context");
			throw null;
		}
	}

	public final void setMediaController(MediaControllerCompat mediaController) {
		this.mediaController = mediaController;
	}


	// Only the internal listener is allowed; external listeners are rejected.
	@Override
	public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
		if (l != null) {
			throw new UnsupportedOperationException("Cannot add listeners to a MediaSeekBar");
		} else {
			Intrinsics.throwNpe("l");
			throw null;
		}
	}
}
