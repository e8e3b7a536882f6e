/*
 * Wraps a VungleNativeAdHolder, exposed through the final field sdkAccess and fixed at
 * construction.
 */
package com.yandex.mobile.ads.mediation.vungle;

import org.jetbrains.annotations.NotNull;

public final class VungleNativeAdWrapper {

    @NotNull
    public final VungleNativeAdHolder sdkAccess;

    public VungleNativeAdWrapper(@NotNull VungleNativeAdHolder sdkAccess) {
        this.sdkAccess = sdkAccess;
    }
}
