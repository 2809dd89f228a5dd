// Stand-in for the Audience Network SDK (an ad service is not rebuilt here): why an ad failed to load.
package com.facebook.ads;

public class AdError {
    /** Given for every load, since no ad network can be reached here. */
    static final AdError NETWORK_ERROR = new AdError("Network Error");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
