// Stand-in for the Digital Turbine (Fyber Marketplace) SDK: no network, answers on the main looper.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InneractiveAdManager {
    static volatile String appId;
    private static volatile Boolean gdprConsent;
    private static volatile boolean child;

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        boolean valid = appId != null && !appId.trim().isEmpty();
        if (valid) InneractiveAdManager.appId = appId;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFyberMarketplaceInitialized(valid
                ? OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY
                : OnFyberMarketplaceInitializedListener.FyberInitStatus.INVALID_APP_ID));
    }

    /**
     * Only stored here; the real SDK applies consent and child flags to its ad requests.
     */
    public static void setGdprConsent(boolean consent) { gdprConsent = consent; }

    public static void currentAudienceIsAChild() { child = true; }
}
