/*
 * Creates the SDK loader for native ads, reporting to the given listener.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;

import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;

public final class NativeAdLoaderFactory {
    @NotNull
    public NativeAdLoader createAdLoader(@NotNull AdLoadListener<NativeAd> listener) {
        return new NativeAdLoader(listener);
    }
}
