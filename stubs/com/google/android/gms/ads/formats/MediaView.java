// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): the native ad's media view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the SDK displays the given media.
     */
    public void setMediaContent(Object mediaContent) {
    }
}
