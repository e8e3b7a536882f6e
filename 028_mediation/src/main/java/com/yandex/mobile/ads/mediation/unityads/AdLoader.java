package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs request parameters with the interstitial listener that receives load results.
 */
public final class AdLoader {

    @NotNull
    public final MediatedInterstitialAdapterListener listener;

    @NotNull
    public final AdRequestParams requestParams;

    public AdLoader(@NotNull AdRequestParams requestParams, @NotNull MediatedInterstitialAdapterListener listener) {
        this.requestParams = requestParams;
        this.listener = listener;
    }
}
