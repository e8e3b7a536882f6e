/*
 * Wraps a VungleNativeAdHolder, exposed through the final field holder and fixed at
 * construction.
 */
package com.yandex.mobile.ads.mediation.vungle;

import org.jetbrains.annotations.NotNull;

public final class VungleNativeAdRenderer {

    @NotNull
    public final VungleNativeAdHolder holder;

    public VungleNativeAdRenderer(@NotNull VungleNativeAdHolder holder) {
        this.holder = holder;
    }
}
