/*
 * Creates the SDK loader for interstitial ads, reporting to the given listener.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;

import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;

public final class BigoLoaderFactory {
    @NotNull
    public InterstitialAdLoader createLoader(@NotNull AdLoadListener<InterstitialAd> listener) {
        return new InterstitialAdLoader(listener);
    }
}
