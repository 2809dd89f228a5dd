// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): an ad request, built
// by new AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code given when no ad network can be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
