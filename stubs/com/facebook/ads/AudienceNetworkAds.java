// Stand-in for the Audience Network SDK (an ad service is not rebuilt here): the SDK's start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing; the SDK starts its services here.
     */
    public static void initialize(Context context) {
    }
}
