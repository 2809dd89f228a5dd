/*
 * Holds static click counters shared by every screen, and places a banner ad in a given container.
 * loadBanner creates the ad view, adds it to the layout, and only then requests the ad.
 */
package com.braveNia.ffFreeFire.d;

import android.app.Activity;
import android.widget.LinearLayout;

import com.braveNia.ffFreeFire.AppConfig;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * The banner of the articles screens, and the click count with which the list shows an
 * interstitial on every clickThreshold-th click.
 */
public class AdManager {
    /**
     * Static, so the count lasts across screens for the whole process; nothing in this class
     * resets it.
     */
    public static int clickCount = 0;
    public static int clickThreshold = 3;

    public static void loadBanner(Activity activity, LinearLayout container) {
        AdView bannerAd = new AdView(activity, AppConfig.bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
        container.addView(bannerAd);
        bannerAd.loadAd();
    }
}
