/*
 * Immutably pairs a native ad wrapper with its loader; MyTargetNativeAd binds and unbinds through
 * the wrapper held here.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import org.jetbrains.annotations.NotNull;

/**
 * Holder of native ad.
 */
public final class NativeAdBundle {

    @NotNull
    public final NativeAdWrapper nativeAdWrapper;

    @NotNull
    public final NativeAdLoader loader;

    public NativeAdBundle(
            @NotNull NativeAdWrapper nativeAdWrapper,
            @NotNull NativeAdLoader loader) {
        this.nativeAdWrapper = nativeAdWrapper;
        this.loader = loader;
    }
}
