/*
 * Forwards AdMob full-screen events for a shown interstitial to the mediation listener, one
 * listener call per event. The controller attaches it just before showing, so its events follow a
 * successful load.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdMobInterstitialAdCallback(
        private val interstitialErrorHandler: AdMobInterstitialErrorHandler,
        private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
) : FullScreenContentCallback() {

    /**
     * A failure to show is reported through the load-failure path, converted from the AdError
     * code.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        interstitialErrorHandler.handleOnAdFailedToLoad(
            adError,
            mediatedInterstitialAdapterListener,
        )
    }

    override fun onAdShowedFullScreenContent() {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }

    override fun onAdDismissedFullScreenContent() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    override fun onAdImpression() {
        mediatedInterstitialAdapterListener.onAdImpression()
    }
}
