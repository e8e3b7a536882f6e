/*
 * Reports whether the device runs API level 26 (Android 8.0, O) or newer.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.os.Build;

public final class SdkVersionChecker {

    public static boolean isSdkVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
