// Stand-in for Google Mobile Ads' AdRequest (the ad service cannot be had): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
