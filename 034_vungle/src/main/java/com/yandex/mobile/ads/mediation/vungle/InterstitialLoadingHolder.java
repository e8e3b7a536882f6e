/*
 * Keeps the interstitial listener and the error mapper together in final fields set once by the
 * constructor, so both can be handed on as a single object.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import org.jetbrains.annotations.NotNull;

public final class InterstitialLoadingHolder {

    @NotNull
    public final MediatedErrorMapper mapper;

    @NotNull
    public final MediatedInterstitialAdapterListener listener;

    public InterstitialLoadingHolder(@NotNull MediatedInterstitialAdapterListener listener,
                                     @NotNull MediatedErrorMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }
}
