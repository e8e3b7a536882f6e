// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.sdk;

/** A loaded ad; it carries the zone id (null when loaded by bid token) or the bid token that it was loaded for. */
public final class AppLovinAd {
    private final String zoneId;
    private final String adToken;

    AppLovinAd(String zoneId, String adToken) {
        this.zoneId = zoneId;
        this.adToken = adToken;
    }

    public String getZoneId() { return zoneId; }

    @Override
    public String toString() { return "AppLovinAd(" + (zoneId != null ? "zone " + zoneId : "token " + adToken) + ")"; }
}
