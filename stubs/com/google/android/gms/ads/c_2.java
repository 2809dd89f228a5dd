// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): the ad listener.
package com.google.android.gms.ads;

public abstract class c_2 {
    /** The error code given when no ad network can be reached. */
    static final int NETWORK_ERROR = 2;

    /** Called when an ad is closed. */
    public void E() {
    }

    /** Called when an ad failed to load. */
    public void F(int errorCode) {
    }
}
