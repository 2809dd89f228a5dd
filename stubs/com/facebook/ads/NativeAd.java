// Stand-in for the Audience Network SDK (an ad service is not rebuilt here): a native ad. No ad network can be reached, so every load
// ends in the listener's onError and the ad never has content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // onError comes within this call, where the SDK reports only after its network request.
        if (listener != null) {
            listener.onError(this, AdError.NETWORK_ERROR);
        }
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }

    /**
     * These getters give null, and hasCallToAction false, whatever the ad.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
