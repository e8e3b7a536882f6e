// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinAdSize;

/** A loaded MAX ad; it carries the ad unit id it was loaded for and its size in dp. */
public final class MaxAd {
    private final String adUnitId;
    private final AppLovinAdSize size;

    public MaxAd(String adUnitId, AppLovinAdSize size) {
        this.adUnitId = adUnitId;
        this.size = size;
    }

    public String getAdUnitId() { return adUnitId; }

    public AppLovinAdSize getSize() { return size; }

    @Override
    public String toString() { return "MaxAd(" + adUnitId + ")"; }
}
