/*
 * Wraps a loaded Bigo native ad, its renderer and its assets as the host's native ad.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;

import org.jetbrains.annotations.NotNull;

public final class MediatedNativeAdFactory {
    @NotNull
    public MediatedNativeAd createMediatedNativeAd(@NotNull NativeAdBinder nativeAd, @NotNull BigoNativeAdRenderer renderer,
            @NotNull MediatedNativeAdAssets assets) {
        return new BigoMediatedNativeAd(nativeAd, renderer, assets);
    }
}
