/*
 * Forwards Bigo interstitial controller events one-to-one to the mediated interstitial adapter
 * listener. Only the error callback transforms data, turning the Bigo code and message into
 * mediated error info through the error factory.
 */
package com.yandex.mobile.ads.mediation.bigoads

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

class BigoInterstitialEventListener(
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: BigoErrorFactory,
) : InterstitialController.InterstitialControllerListener {

    override fun onInterstitialClicked() {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
    }

    override fun onInterstitialDismissed() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    /**
     * Every Bigo error that reaches this listener is reported to the adapter as a load failure.
     */
    override fun onInterstitialFailedWithError(errorCode: Int, errorMessage: String?) {
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
            errorFactory.getBigoMediatedErrorInfo(errorCode, errorMessage)
        )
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

    override fun onAdImpression() {
        mediatedInterstitialAdapterListener.onAdImpression()
    }
}
