package com.yandex.mobile.ads.mediation.google;

/**
 * The Google network an adapter targets, with the name it reports in its adapter info.
 */
public enum GoogleMediationNetwork {
    ADMOB("admob"),
    ADMANAGER("admanager");

    public final String networkName;

    GoogleMediationNetwork(String networkName) {
        this.networkName = networkName;
    }
}
