/*
 * Carries the host interstitial listener and the error factory as public final fields, set once in
 * the constructor. InterstitialInitCallback builds one for each load once initialization completes
 * and wraps it, together with the placement id, in an InterstitialListenerAdapter.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs the error factory with the interstitial listener that receives load results.
 */
public final class InterstitialListener {

    @NotNull
    public final MediatedInterstitialAdapterListener adapterListener;

    @NotNull
    public final UnityAdsErrors errorFactory;

    public InterstitialListener(@NotNull UnityAdsErrors errorFactory, @NotNull MediatedInterstitialAdapterListener listener) {
        this.errorFactory = errorFactory;
        this.adapterListener = listener;
    }
}
