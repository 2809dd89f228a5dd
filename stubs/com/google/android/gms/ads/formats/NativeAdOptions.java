// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): the native ad
// options, built by new NativeAdOptions.Builder().build().
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    public static class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
