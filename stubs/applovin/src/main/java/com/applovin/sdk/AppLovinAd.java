// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.sdk;

/** A loaded ad; it carries the zone id or bid token that it was loaded for. */
public final class AppLovinAd {
    private final String zoneId;

    AppLovinAd(String zoneId) { this.zoneId = zoneId; }

    public String getZoneId() { return zoneId; }

    @Override
    public String toString() { return "AppLovinAd(" + zoneId + ")"; }
}
