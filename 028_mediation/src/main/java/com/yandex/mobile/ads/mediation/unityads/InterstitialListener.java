package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs request parameters with the interstitial listener that receives load results.
 */
public final class InterstitialListener {

    @NotNull
    public final MediatedInterstitialAdapterListener adapterListener;

    @NotNull
    public final UnityAdsErrors requestParams;

    public InterstitialListener(@NotNull UnityAdsErrors requestParams, @NotNull MediatedInterstitialAdapterListener listener) {
        this.requestParams = requestParams;
        this.adapterListener = listener;
    }
}
