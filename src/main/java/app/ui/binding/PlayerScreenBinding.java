/*
 * Holds the views of an inflated player screen under two sets of names. bind casts the root to
 * ConstraintLayout and passes twenty-eight views found by id to the constructor in positional
 * order. The constructor stores them under descriptive names and again under names matching the
 * ids. Both names for a view refer to one object, so a change made through either is seen through
 * both. Which id fills a descriptive field follows only from its position in bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.AdView;

import valmebex.punjabi.util.MediaSeekBar;
import valmebex.swedish.R;

public final class PlayerScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton shuffleButton;

    /**
     * Filled from the id btnMore; unlike the buttons around it, it gets no id-named alias in the
     * constructor.
     */
    @NonNull
    public final ImageButton repeatButton;

    /**
     * A Button, not an ImageButton: bind fills it from btnPlayDownload, which must be a Button in
     * the layout.
     */
    @NonNull
    public final Button favoriteButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final ImageButton downloadButton;

    @NonNull
    public final ImageButton volumeButton;

    @NonNull
    public final ImageButton castButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View coverView;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView artImage;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Declared as MediaSeekBar, so the seekBar view in the layout must be that class or the cast
     * in bind fails.
     */
    @NonNull
    public final MediaSeekBar seekBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView artistView;

    @NonNull
    public final TextView albumView;

    @NonNull
    public final TextView elapsedView;

    @NonNull
    public final TextView remainingView;

    @NonNull
    public final TextView statusView;

    // The same views under the names the player screen's code uses.
    public final ImageButton btnBack, btnBookmark, btnDownload, btnInfo, btnPlayPause, btnRepeatOne, btnShare,
            btnSkipToNext, btnSkipToPrev, btnStop;
    public final Button btnPlayDownload;
    public final View fakeStatusbarView;
    public final ImageView ivBigPic;
    /**
     * tvTimer and tvTimeElapsed are set to the same view, as are tvToolbarTitle and tvTitle, so
     * text written through one name of a pair replaces what the other shows.
     */
    public final TextView tvBodyDescription, tvBodyTitle, tvDescription, tvTimeLimit, tvTimer, tvTimeElapsed,
            tvToolbarTitle, tvTitle;

    /**
     * Twenty-nine positional parameters, mostly ImageButtons or TextViews in runs. A swap inside a
     * run compiles and silently binds the wrong view, so bind's argument list must follow this
     * order exactly.
     */
    public PlayerScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull AdView adView,
                                @NonNull ImageButton previousButton, @NonNull ImageButton playButton,
                                @NonNull ImageButton nextButton,
                                @NonNull ImageButton shuffleButton, @NonNull ImageButton repeatButton,
                                @NonNull Button favoriteButton,
                                @NonNull ImageButton shareButton, @NonNull ImageButton downloadButton,
                                @NonNull ImageButton volumeButton,
                                @NonNull ImageButton castButton, @NonNull ImageButton menuButton,
                                @NonNull ImageButton closeButton, @NonNull ConstraintLayout topLayout,
                                @NonNull ConstraintLayout bottomLayout,
                                @NonNull View coverView, @NonNull Guideline topGuideline,
                                @NonNull Guideline bottomGuideline,
                                @NonNull ImageView artImage, @NonNull LinearLayout controlsLayout,
                                @NonNull ProgressBar loadingBar, @NonNull MediaSeekBar seekBar,
                                @NonNull TextView titleView, @NonNull TextView artistView,
                                @NonNull TextView albumView, @NonNull TextView elapsedView,
                                @NonNull TextView remainingView, @NonNull TextView statusView)
    {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.previousButton = previousButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.volumeButton = volumeButton;
        this.castButton = castButton;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.coverView = coverView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.artImage = artImage;
        this.controlsLayout = controlsLayout;
        this.loadingBar = loadingBar;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.artistView = artistView;
        this.albumView = albumView;
        this.elapsedView = elapsedView;
        this.remainingView = remainingView;
        this.statusView = statusView;
        // Aliases are assigned from the parameters, so each is the same object as its descriptive
        // field; for example, btnPlayPause and shareButton both hold the view found under
        // btnPlayPause.
        this.btnBack = previousButton;
        this.btnBookmark = playButton;
        this.btnDownload = nextButton;
        this.btnInfo = shuffleButton;
        this.btnPlayDownload = favoriteButton;
        this.btnPlayPause = shareButton;
        this.btnRepeatOne = downloadButton;
        this.btnShare = volumeButton;
        this.btnSkipToNext = castButton;
        this.btnSkipToPrev = menuButton;
        this.btnStop = closeButton;
        this.fakeStatusbarView = coverView;
        this.ivBigPic = artImage;
        this.tvBodyDescription = titleView;
        this.tvBodyTitle = artistView;
        this.tvDescription = albumView;
        this.tvTimeLimit = elapsedView;
        this.tvTimer = remainingView;
        this.tvTimeElapsed = remainingView;
        this.tvToolbarTitle = statusView;
        this.tvTitle = statusView;
    }

    /**
     * Returns the root cast in bind; every other field was found by searching it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Binds the views of layout f_mediaplayer, in the order of their ids. */
    @NonNull
    public static PlayerScreenBinding bind(@NonNull View view) {
        // Example of the positional mapping: the fifth lookup, btnInfo, lands in shuffleButton,
        // and the sixth, btnMore, in repeatButton. An id absent from the layout yields null, and a
        // view of another class than its parameter throws ClassCastException during the call.
        return new PlayerScreenBinding((ConstraintLayout) view, view.findViewById(R.id.adView),
                view.findViewById(R.id.btnBack), view.findViewById(R.id.btnBookmark), view.findViewById(R.id.btnDownload),
                view.findViewById(R.id.btnInfo), view.findViewById(R.id.btnMore), view.findViewById(R.id.btnPlayDownload),
                view.findViewById(R.id.btnPlayPause), view.findViewById(R.id.btnRepeatOne), view.findViewById(R.id.btnShare),
                view.findViewById(R.id.btnSkipToNext), view.findViewById(R.id.btnSkipToPrev), view.findViewById(R.id.btnStop),
                view.findViewById(R.id.constraintLayout), view.findViewById(R.id.constraintLayout2),
                view.findViewById(R.id.fake_statusbar_view), view.findViewById(R.id.guideline), view.findViewById(R.id.guideline2),
                view.findViewById(R.id.ivBigPic), view.findViewById(R.id.linearLayout), view.findViewById(R.id.progressDashboardMenu),
                view.findViewById(R.id.seekBar), view.findViewById(R.id.tvBodyDescription), view.findViewById(R.id.tvBodyTitle),
                view.findViewById(R.id.tvDescription), view.findViewById(R.id.tvTimeLimit), view.findViewById(R.id.tvTimer),
                view.findViewById(R.id.tvToolbarTitle));
    }
}
