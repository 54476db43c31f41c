// Stand-in for Google Mobile Ads' MobileAds: there is no ad service, so initialize reports ready at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called at once on the caller's thread, unlike the SDK's later callback.
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }
}
