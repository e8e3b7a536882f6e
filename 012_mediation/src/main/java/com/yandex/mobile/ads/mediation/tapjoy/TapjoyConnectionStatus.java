package com.yandex.mobile.ads.mediation.tapjoy;

import com.tapjoy.Tapjoy;

public final class TapjoyConnectionStatus {
    /**
     * Asks the Tapjoy SDK directly, separate from the manager's own connected flag.
     */
    public static boolean isConnected() {
        return Tapjoy.isConnected();
    }
}
