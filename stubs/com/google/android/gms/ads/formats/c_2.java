// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): the native ad options, built by new c_2.a().a().
package com.google.android.gms.ads.formats;

public class c_2 {

    public static class a {

        public c_2 a() {
            return new c_2();
        }
    }
}
