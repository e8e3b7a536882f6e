/*
 * Pairs an interstitial mediation listener with the error factory in two final fields, so both
 * travel as one object; the class itself performs no logic.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

/**
 * Interstitial Listener Holder
 */

public final class InterstitialListenerHolder
{

    public final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;
    public final MediatedErrorFactory errorFactory;

    public InterstitialListenerHolder(MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener, MediatedErrorFactory errorFactory) {
        this.listener = listener;
        this.errorFactory = errorFactory;
    }
}
