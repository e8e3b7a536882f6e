// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.privacy.model.DataUseConsent;

import java.util.HashMap;
import java.util.Map;

public final class Chartboost {
    private static final Map<String, DataUseConsent> consents = new HashMap<>();
    private static volatile boolean started;

    private Chartboost() {
    }

    public static String getSDKVersion() {
        return "9.3.1";
    }

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        consents.put(consent.getPrivacyStandard(), consent);
    }

    public static boolean isSdkStarted() {
        return started;
    }

    /**
     * Any non-empty app id and signature start at once here; the SDK checks them with its servers.
     */
    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty() || appSignature == null || appSignature.isEmpty()) {
                callback.onStartCompleted(new com.chartboost.sdk.events.StartError(
                        com.chartboost.sdk.events.StartError.Code.INVALID_CREDENTIALS, null));
            } else {
                started = true;
                callback.onStartCompleted(null);
            }
        });
    }
}
