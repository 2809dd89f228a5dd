// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): a native ad with the getters that the screens read.
// No ad is ever loaded here, so nothing makes one.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class i {

    /** Destroys the ad. */
    public abstract void a();

    /** The advertiser. */
    public abstract String b();

    /** The body. */
    public abstract String c();

    /** The call to action. */
    public abstract String d();

    /** The headline. */
    public abstract String e();

    /** The icon. */
    public abstract Image f();

    /** The media content. */
    public abstract Object h();

    /** The price. */
    public abstract String i();

    /** The star rating. */
    public abstract Double j();

    /** The store. */
    public abstract String k();

    public abstract static class Image {
        public abstract Drawable a();
    }

    /** Told of a loaded native ad. */
    public interface a {
        void x(i nativeAd);
    }
}
