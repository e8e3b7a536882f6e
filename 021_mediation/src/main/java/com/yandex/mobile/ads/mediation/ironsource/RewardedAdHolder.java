/*
 * Keeps one static rewarded AdInfoData shared across the process; get and set synchronize on a
 * private lock, and setting null empties the slot.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedAdHolder {

    @NotNull
    private static final Object lock = new Object();

    @Nullable
    private static AdInfoData ad = null;

    @Nullable
    public static AdInfoData getAd() {
        synchronized (lock) {
            return RewardedAdHolder.ad;
        }
    }

    public static void setAd(@Nullable AdInfoData ad) {
        synchronized (lock) {
            RewardedAdHolder.ad = ad;
        }
    }
}
