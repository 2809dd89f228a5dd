// Stand-in for the Audience Network SDK (an ad service is not rebuilt here): an ad.
package com.facebook.ads;

public interface Ad {
}
