/*
 * Passes interstitial events from the AppLovin wrapper straight to the mediation interstitial
 * listener, one call per event. Only load failures are transformed, by building a request error
 * from the message.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

class MediatedInterstitialListenerAdapter(
    private val adapterErrorFactory: RequestErrorFactory,
    private val listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
) : AppLovinMaxInterstitial.MaxInterstitialListener {

    override fun onInterstitialClicked() {
        listener.onInterstitialClicked()
    }

    override fun onInterstitialDismissed() {
        listener.onInterstitialDismissed()
    }

    override fun onInterstitialAdLoadFailed(errorMessage: String) {
        // Display failures also arrive here, so this error may describe a failed show rather than
        // a failed load.
        val error = adapterErrorFactory.createError(errorMessage)
        listener.onInterstitialFailedToLoad(error)
    }

    override fun onInterstitialLoaded() {
        listener.onInterstitialLoaded()
    }

    override fun onInterstitialShown() {
        listener.onInterstitialShown()
    }

    override fun onAdImpression() {
        listener.onAdImpression()
    }
}
