// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.maticoo.sdk.InitConfiguration;
import com.maticoo.sdk.utils.error.InternalError;

/** init answers on the main looper: success for a non-empty app key, else an error. */
public final class MaticooAds {
    private static volatile boolean initialized;
    private static volatile Boolean gdprConsent;

    private MaticooAds() {}

    public static void setGDPRConsent(boolean consent) { gdprConsent = consent; }

    public static boolean isInit() { return initialized; }

    public static void init(Activity activity, InitConfiguration configuration, InitCallback callback) {
        String appKey = configuration.getAppKey();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey == null || appKey.isEmpty()) {
                callback.onError(new InternalError(1, "App key is empty"));
            } else {
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    public static String getBiddingToken(String placementId, long timestamp) {
        return "maticoo-token:" + placementId + ":" + timestamp;
    }
}
