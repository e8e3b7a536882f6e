/*
 * Bundles the interstitial listener with the error mapper, so the SDK-facing listener can report
 * results and map errors through one final object.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

public final class InterstitialListenerHolder {
    public final MediatedInterstitialAdapterListener listener;
    public final PangleErrorMapper errorMapper;

    public InterstitialListenerHolder(MediatedInterstitialAdapterListener listener, PangleErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }
}
