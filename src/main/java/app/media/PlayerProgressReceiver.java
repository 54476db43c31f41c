/*
 * Handles playback broadcasts for a PlayerFragment. The int id picks one of two branches inside a
 * single invoke, and owner is cast to PlayerFragment in both, so it must be one. Branch 0 reads a
 * seek position, a max and a state code from the Intent. It pushes them into the seek bar and time
 * labels, and swaps the title between a loading text and the track title. Branch 1 resets the seek
 * bar and timer text when a flag is set. The fragment's isStopped and isAdShown flags carry state
 * from one broadcast to the next, so the title and limit label change only once per state change.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.PlayerFragment;
import app.ui.DurationFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerProgressReceiver extends Lambda<Unit> implements Function2<Context, Intent, Unit> {
    // Selects which broadcast this instance handles
    public final int id;
    public final Object owner;
    
    
    /**
     * Lambda gets arity 2 to match Function2; id and owner are final, so an instance always takes
     * the same branch with the same fragment.
     */
    public PlayerProgressReceiver(final int id, Object owner) {
        super(2);
        this.id = id;
        this.owner = owner;
    }
    
    
    @Override
    public final Unit invoke(Context context, Intent intent) {
        // Any id other than 0 or 1 reaches the default branch, where throw null raises a
        // NullPointerException.
        switch (id) {
            case 0: {
                // A null context or intent throws before any extra is read; context is not used
                // further in this branch.
                if (context == null) {
                    Intrinsics.throwNpe("context");
                }
                
                if (intent == null) {
                    Intrinsics.throwNpe("intent");
                }
                // Missing extras read as 0; with SBS at 0 no state check below matches, so the
                // elapsed label becomes empty. Each broadcast accepted while the bar is not
                // dragged also adds 100 to the fragment's position.
                final long seekPos = intent.getLongExtra("SEEK_BAR_PROGRESS", 0L);
                final long maxPos = intent.getLongExtra("SEEK_BAR_MAX", 0L);
                final int state = intent.getIntExtra("SBS", 0);
                
                // Skip updates while the user drags the seek bar
                if (!((PlayerFragment)this.owner).getBinding().seekBar.userSeeking) {
                    ((PlayerFragment)this.owner).getBinding().seekBar.setProgress((int) seekPos);
                    ((PlayerFragment)this.owner).getBinding().seekBar.setMax((int) maxPos);
                    
                    ((PlayerFragment)this.owner).position += 100;
                    // Example: progress 30000 and max 90000 give remaining 60000, which state 50
                    // formats for the elapsed label.
                    final long remaining = maxPos - seekPos;
                    String elapsedText;
                    // State 52 shows loading, 50 shows remaining time, 51 resets when not repeating
                    if (state == 52) {
                        elapsedText = DurationFormatter.formatDuration(DurationFormatter.INSTANCE, 0L, false, 2);
                        // Clearing isStopped lets the next state 50 refresh the limit label and
                        // title once; isAdShown limits the loading title to the first 52 after a
                        // 50.
                        final PlayerFragment player = (PlayerFragment)this.owner;
                        player.isStopped = false;
                        if (!player.isAdShown) {
                            player.isAdShown = true;
                            // isAdShown is set even when there is no metadata, in which case the
                            // title is left unchanged.
                            if (player.currentMetadata != null) {
                                player.getBinding().tvTitle.setText((CharSequence)"Loading Audio...");
                            }
                        }
                    } else {
                        elapsedText = "";
                    }
                    if (state == 50) {
                        final PlayerFragment player = (PlayerFragment)this.owner;
                        // Only the first 50 after isStopped was cleared sets the limit to the
                        // formatted max and restores the metadata title; later 50s only update the
                        // remaining time.
                        if (!player.isStopped) {
                            player.isStopped = true;
                            player.getBinding().tvTimeLimit.setText(DurationFormatter.formatDuration(DurationFormatter.INSTANCE, maxPos, false, 2));
                            final PlayerFragment titleOwner = (PlayerFragment)this.owner;
                            titleOwner.isAdShown = false;
                            final MediaMetadataCompat metadata = titleOwner.currentMetadata;
                            if (metadata != null) {
                                final TextView title = titleOwner.getBinding().tvTitle;
                                final MediaDescriptionCompat description = metadata.getDescription();
                                Intrinsics.checkExpressionValueIsNotNull(description, "it.description");
                                title.setText(description.getTitle());
                            }
                        }
                        // Replaces the empty text from the else branch, so state 50 always shows
                        // max minus progress.
                        elapsedText = DurationFormatter.formatDuration(DurationFormatter.INSTANCE, remaining, false, 2);
                    }
                    
                    // A missing REPEAT_MODE defaults to NO_REPEAT, so state 51 resets the bar
                    // unless another mode is stored; areEqual also accepts null.
                    if (state == 51 && Intrinsics.areEqual(((PlayerFragment)this.owner).getPrefs().preferences.getString("REPEAT_MODE", "NO_REPEAT"), "NO_REPEAT")) {
                        final SeekBar seekBar = ((PlayerFragment)this.owner).getBinding().seekBar;
                        Intrinsics.checkExpressionValueIsNotNull(seekBar, "bind.seekBar");
                        seekBar.setProgress(0);
                        final TextView tvTimeElapsed = ((PlayerFragment)this.owner).getBinding().tvTimeElapsed;
                        final TextView tvTimeLimit = ((PlayerFragment)this.owner).getBinding().tvTimeLimit;
                        Intrinsics.checkExpressionValueIsNotNull(tvTimeLimit, "bind.tvTimeLimit");
                        tvTimeElapsed.setText(tvTimeLimit.getText());
                    }
                    
                    // The 51 block above already set the elapsed label; with a repeat mode stored,
                    // state 51 leaves it unchanged.
                    if (state != 51) {
                        ((PlayerFragment)this.owner).getBinding().tvTimeElapsed.setText((CharSequence)elapsedText);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (context == null) {
                    Intrinsics.throwNpe("context");
                }
                
                if (intent == null) {
                    Intrinsics.throwNpe("intent");
                }
                
                // A missing ISFMS extra counts as false and nothing changes; when true the bar
                // returns to 0 and the fragment rebuilds its timer text.
                final boolean isFMS = intent.getBooleanExtra("ISFMS", false);
                if (isFMS) {
                    final SeekBar seekBar = ((PlayerFragment)this.owner).getBinding().seekBar;
                    Intrinsics.checkExpressionValueIsNotNull(seekBar, "bind.seekBar");
                    seekBar.setProgress(0);
                    ((PlayerFragment)this.owner).updateTimerText();
                }
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
