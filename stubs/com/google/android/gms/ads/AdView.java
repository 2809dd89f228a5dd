// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): the banner view in a layout. No ad network can be reached, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, unlike the SDK, which fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
