// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): the native ad loader.
// No ad network can be reached, so every load ends in the failure callback set on the builder.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.i;

public class d_2 {
    private final c_2 listener;

    d_2(c_2 listener) {
        this.listener = listener;
    }

    /** Loads a native ad for the request. */
    public void a(e_2 request) {
        if (listener != null) {
            listener.F(c_2.NETWORK_ERROR);
        }
    }

    public static class a {
        private c_2 listener;

        public a(Context context, String adUnitId) {
        }

        /** Sets what is told of a loaded native ad. */
        public a e(i.a onLoaded) {
            return this;
        }

        /** Sets the listener. */
        public a f(c_2 listener) {
            this.listener = listener;
            return this;
        }

        /** Sets the native ad options. */
        public a g(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }
}
