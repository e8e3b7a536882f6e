/*
 * Process-wide static storage for one native AdInfoData and one NativeAdHolderContract, both read and
 * written under a single private lock. Each setter overwrites only its own slot, so the two values
 * can come from different loads unless callers set them together. Passing null clears a slot.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdCacheRegistry {

    @NotNull
    private static final Object lock = new Object();

    @Nullable
    private static AdInfoData ad = null;

    @Nullable
    private static NativeAdHolderContract adHolder = null;

    @Nullable
    public static AdInfoData getAd() {
        synchronized (lock) {
            return NativeAdCacheRegistry.ad;
        }
    }

    public static void setAd(@Nullable AdInfoData ad) {
        synchronized (lock) {
            NativeAdCacheRegistry.ad = ad;
        }
    }

    @Nullable
    public static NativeAdHolderContract getAdHolder() {
        synchronized (lock) {
            return NativeAdCacheRegistry.adHolder;
        }
    }

    public static void setAdHolder(@Nullable NativeAdHolderContract adHolder) {
        synchronized (lock) {
            NativeAdCacheRegistry.adHolder = adHolder;
        }
    }
}
