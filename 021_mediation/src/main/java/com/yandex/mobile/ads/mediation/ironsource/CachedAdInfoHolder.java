/*
 * Keeps one static rewarded AdInfoData shared across the process; get and set synchronize on a
 * private lock, and setting null empties the slot.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CachedAdInfoHolder {

    @NotNull
    private static final Object lock = new Object();

    @Nullable
    private static AdInfoData ad = null;

    @Nullable
    public static AdInfoData get() {
        synchronized (lock) {
            return CachedAdInfoHolder.ad;
        }
    }

    public static void put(@Nullable AdInfoData ad) {
        synchronized (lock) {
            CachedAdInfoHolder.ad = ad;
        }
    }
}
