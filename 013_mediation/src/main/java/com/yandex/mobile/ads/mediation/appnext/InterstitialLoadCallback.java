/*
 * Couples the host's interstitial listener with the error mapper for the interstitial loader; both
 * are set once in the constructor and read through public final fields.
 */
package com.yandex.mobile.ads.mediation.appnext;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

public final class InterstitialLoadCallback {

    public final MediatedInterstitialAdapterListener listener;

    public final MediatedErrorMapper errorMapper;

    public InterstitialLoadCallback(
            MediatedInterstitialAdapterListener listener,
            MediatedErrorMapper errorMapper
    ) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }
}
