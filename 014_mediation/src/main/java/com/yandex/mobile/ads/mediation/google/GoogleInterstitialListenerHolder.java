/*
 * Pairs the host's interstitial listener with the error mapper so a load call receives both in one
 * argument. Both fields are final and set once in the constructor.
 */
package com.yandex.mobile.ads.mediation.google;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import org.jetbrains.annotations.NotNull;

public final class GoogleInterstitialListenerHolder {

    @NotNull
    public final GoogleErrorMapper errorFactory;
    @NotNull
    public final MediatedInterstitialAdapterListener listener;

    public GoogleInterstitialListenerHolder(@NotNull GoogleErrorMapper errorFactory,
                                     @NotNull MediatedInterstitialAdapterListener listener) {
        this.errorFactory = errorFactory;
        this.listener = listener;
    }
}
