// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/** Answers a load on the main looper: an ad for a non-empty zone id or bid token, else the invalid-zone code -7. */
public final class AppLovinAdService {
    private static final int INVALID_ZONE = -7;

    private final String sdkKey;

    AppLovinAdService(String sdkKey) { this.sdkKey = sdkKey; }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) { load(zoneId, null, listener); }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) { load(null, adToken, listener); }

    public String getBidToken() { return "applovin-bid-token:" + (sdkKey.isEmpty() ? "default" : sdkKey); }

    private void load(String zoneId, String adToken, AppLovinAdLoadListener listener) {
        String id = zoneId != null ? zoneId : adToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id == null || id.isEmpty()) {
                listener.failedToReceiveAd(INVALID_ZONE);
            } else {
                listener.adReceived(new AppLovinAd(zoneId, adToken));
            }
        });
    }
}
