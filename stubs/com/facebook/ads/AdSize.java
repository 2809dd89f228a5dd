// Stand-in for the Audience Network SDK (an ad service is not rebuilt here): a banner's size.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
