// Stand-in for Google Mobile Ads' banner AdView: an empty FrameLayout that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Does nothing here, unlike Google Mobile Ads, which requests a banner.
     */
    public void loadAd(AdRequest request) { }
}
