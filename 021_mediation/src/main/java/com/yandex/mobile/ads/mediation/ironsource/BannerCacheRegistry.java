/*
 * Process-wide holder for one banner AdInfoData and one BannerViewContract. Both are static and
 * guarded by a single lock, so reads and writes from different threads see the latest values. Each
 * setter replaces the previous value without keeping any history, and passing null clears the
 * entry.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerCacheRegistry {

    @NotNull
    private static final Object lock = new Object();

    @Nullable
    private static AdInfoData ad = null;

    @Nullable
    private static BannerContract.BannerViewContract adHolder = null;

    @Nullable
    public static AdInfoData getAd() {
        synchronized (lock) {
            return BannerCacheRegistry.ad;
        }
    }

    public static void setAd(@Nullable AdInfoData ad) {
        synchronized (lock) {
            BannerCacheRegistry.ad = ad;
        }
    }

    @Nullable
    public static BannerContract.BannerViewContract getAdHolder() {
        synchronized (lock) {
            return BannerCacheRegistry.adHolder;
        }
    }

    public static void setAdHolder(@Nullable BannerContract.BannerViewContract adHolder) {
        synchronized (lock) {
            BannerCacheRegistry.adHolder = adHolder;
        }
    }
}
