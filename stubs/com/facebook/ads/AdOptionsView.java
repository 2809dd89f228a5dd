// Stand-in for the Audience Network SDK (an ad service is not rebuilt here): a native ad's options view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Ignores the ad and layout and stays empty; the SDK's view shows the ad's choices icon.
        super(context);
    }
}
