// Stand-in for the Tapjoy SDK: only the members the adapters call; no network.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    static final Handler handler = new Handler(Looper.getMainLooper());
    private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();
    private static volatile boolean connected;
    private static boolean advertisingIdOptedOut;

    private Tapjoy() {
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        // Only a blank key fails; the context and flags are ignored, and success is reported
        // without contacting any server, unlike the real SDK.
        handler.post(() -> {
            if (sdkKey == null || sdkKey.trim().isEmpty()) {
                listener.onConnectFailure(1, "SDK key is empty");
            } else {
                connected = true;
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static String getVersion() {
        return "14.3.1";
    }

    public static TJPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    public static void optOutAdvertisingID(Context context, boolean optOut) {
        advertisingIdOptedOut = optOut;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
