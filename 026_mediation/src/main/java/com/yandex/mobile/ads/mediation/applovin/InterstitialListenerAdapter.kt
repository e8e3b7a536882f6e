/*
 * Implements the wrapper's InterstitialListener by relaying its callbacks to the mediation
 * interstitial listener. Click, dismiss, leave-application, load and show events pass straight
 * through. An AppLovin failure code is first converted by AppLovinErrorMapper.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.applovin.AppLovinInterstitialWrapper.InterstitialListener

class InterstitialListenerAdapter(
    private val adapterErrorFactory: RequestErrorFactory,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
) : InterstitialListener {

    /**
     * Each adapter creates its own mapper, which turns AppLovin's integer codes into the mediation
     * error object.
     */
    private val errorMapper: AppLovinErrorMapper = AppLovinErrorMapper()

    override fun onInterstitialClicked() {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
    }

    override fun onInterstitialDismissed() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    override fun onInterstitialFailedToLoad(errorCode: Int) {
        // The mapped error, not the raw code, is what reaches the mediation listener.
        val error = errorMapper.getError(errorCode)
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(error)
    }

    override fun onInterstitialRequested() {
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(adapterErrorFactory.createAdFailedToLoadError())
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
