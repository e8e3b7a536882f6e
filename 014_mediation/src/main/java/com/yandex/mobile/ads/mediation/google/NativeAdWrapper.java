/*
 * Holds one non-null Google NativeAd in a final field.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.nativead.NativeAd;

import org.jetbrains.annotations.NotNull;

public final class NativeAdWrapper {

    @NotNull
    public final NativeAd nativeAd;

    public NativeAdWrapper(@NotNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
