// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.core;

public class AppnextError {
    public static final String NO_ADS = "No Ads";
    public static final String AD_NOT_READY = "Ad Not Ready";

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
