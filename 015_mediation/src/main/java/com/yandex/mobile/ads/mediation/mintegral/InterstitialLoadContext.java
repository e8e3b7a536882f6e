/*
 * Pairs the mediation interstitial listener with the error factory; each load creates one instance
 * and hands it to the video ad listener.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

public final class InterstitialLoadContext {
    public final MediatedInterstitialAdapterListener listener;
    public final MintegralErrorFactory errorFactory;

    public InterstitialLoadContext(MediatedInterstitialAdapterListener listener, MintegralErrorFactory errorFactory) {
        this.listener = listener;
        this.errorFactory = errorFactory;
    }

}
