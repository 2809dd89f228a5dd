// Stand-in for the Audience Network SDK (an ad service is not rebuilt here): an interstitial ad. No ad network can be reached, so
// every load ends in the listener's onError and no ad is ever shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        // Calls onError at once, inside loadAd, where the SDK reports only after its network
        // request.
        if (config.listener != null) {
            config.listener.onError(this, AdError.NETWORK_ERROR);
        }
    }

    public void show() {
    }

    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
