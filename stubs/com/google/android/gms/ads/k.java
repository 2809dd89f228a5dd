// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): the interstitial ad.
// No ad network can be reached, so every load ends in the listener's failure callback and no ad is
// ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    private c_2 listener;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void f(String adUnitId) {
    }

    /** Sets the listener. */
    public void d(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void c(e_2 request) {
        if (listener != null) {
            listener.F(c_2.NETWORK_ERROR);
        }
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad. */
    public void i() {
    }
}
