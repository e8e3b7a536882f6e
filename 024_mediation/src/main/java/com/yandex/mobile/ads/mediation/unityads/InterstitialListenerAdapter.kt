/*
 * Translates interstitial events into calls on the mediated adapter listener and builds
 * MediatedAdRequestError values for the failure paths. Most events pass straight through. A
 * not-ready placement at show time, an unsupported device and load errors all surface as
 * onInterstitialFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.unityads

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

internal class InterstitialListenerAdapter(
    private val errorFactory: PlacementErrorFactory,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
) : InterstitialAd.InterstitialAdListener {

    override fun onInterstitialClicked() {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
    }

    override fun onInterstitialDismissed() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    /**
     * A placement that was not ready at show time is reported through the load-failure callback,
     * carrying the factory's code 4 error.
     */
    override fun onInterstitialShowFailed(placementId: String) {
        val error = errorFactory.createPlacementNotReadyError(placementId)
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(error)
    }

    override fun onInterstitialNoFill() {
        val error = MediatedAdRequestError(2, "Unity ads is not supported on this device")
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(error)
    }

    override fun onInterstitialFailedToLoad(message: String?) {
        // A null or empty SDK message is replaced, so the error always has a description; this
        // case and the unsupported case both use code 2.
        val safeMessage = if (message.isNullOrEmpty()) "Failed to load ad" else message
        val error = MediatedAdRequestError(2, safeMessage)
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(error)
    }

    override fun onInterstitialLeftApplication() {
        mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
    }

    override fun onInterstitialLoaded() {
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun onInterstitialShown() {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }

}
