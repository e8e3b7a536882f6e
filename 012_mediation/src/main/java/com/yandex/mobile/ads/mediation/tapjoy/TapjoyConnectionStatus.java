/*
 * Static pass-throughs to the Tapjoy SDK's connection check and connect call. TapjoyGlobals hands
 * an instance to the SDK manager. Connect results arrive through the given listener.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import android.content.Context;

import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public final class TapjoyConnectionStatus {
    public static boolean isConnected() {
        return Tapjoy.isConnected();
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        Tapjoy.connect(context, sdkKey, flags, listener);
    }
}
