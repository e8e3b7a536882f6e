/*
 * Process-wide slot for the latest interstitial AdInfoData, read and written under one static
 * lock; each set replaces the previous value, and null clears it.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialAdHolder {

    @NotNull
    private static final Object lock = new Object();

    @Nullable
    private static AdInfoData ad = null;

    @Nullable
    public static AdInfoData getAd() {
        synchronized (lock) {
            return InterstitialAdHolder.ad;
        }
    }

    public static void setAd(@Nullable AdInfoData ad) {
        synchronized (lock) {
            InterstitialAdHolder.ad = ad;
        }
    }
}
