/*
 * Bundles the interstitial adapter listener with an error-message object, so the placement
 * listener reaches both through one reference.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

public final class TapjoyInterstitialContext {
    public final MediatedInterstitialAdapterListener listener;
    public final TapjoyErrorMessages errorMessages;

    public TapjoyInterstitialContext(MediatedInterstitialAdapterListener listener,
                              TapjoyErrorMessages errorMessages) {
        this.listener = listener;
        this.errorMessages = errorMessages;
    }
}
