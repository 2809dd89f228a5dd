// Stand-in for the Audience Network SDK (an ad service is not rebuilt here): a banner view. No ad network can be reached, so it stays
// empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing, unlike the SDK, which fetches a banner here.
     */
    public void loadAd() {
    }
}
