/*
 * Receives the Pangle load result and the later show-time events for one interstitial, and
 * translates each into calls on the mediation adapter listener. A loaded ad is handed to
 * loadedAdConsumer before onInterstitialLoaded fires.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.yandex.mobile.ads.mediation.base.PangleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class PangleInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: PangleAdapterErrorFactory,
    private val loadedAdConsumer: LoadedAdConsumer,
) :
    PAGInterstitialAdLoadListener,
    PAGInterstitialAdInteractionListener {

    private var loadedAd: PAGInterstitialAd? = null

    /**
     * A null ad arriving through the success callback is treated as a failure and reported with
     * the generic failed-to-load error.
     */
    private fun notifyAdLoadedOrFailed(loadedAd: PAGInterstitialAd?) {
        if (loadedAd != null) {
            // The ad is handed over first, so the adapter's isLoaded already returns true when
            // onInterstitialLoaded reaches the mediation listener.
            loadedAdConsumer.onAdLoadedAndCached(loadedAd)
            adapterListener.onInterstitialLoaded()
        } else {
            val adapterError = errorFactory.createFailedToLoadError()
            adapterListener.onInterstitialFailedToLoad(adapterError)
        }
    }

    /**
     * Load errors go through the same conversion the adapter uses for initialisation errors.
     */
    override fun onError(code: Int, messsage: String) {
        val adapterError = errorFactory.convertPangleError(code, messsage)
        adapterListener.onInterstitialFailedToLoad(adapterError)
    }

    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        loadedAd = ad
        notifyAdLoadedOrFailed(ad)
    }

    override fun onAdShowed() {
        adapterListener.onInterstitialShown()
    }

    /**
     * One click is reported as both a click and leaving the application, in that order.
     */
    override fun onAdClicked() {
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onAdDismissed() {
        adapterListener.onInterstitialDismissed()
    }

    /**
     * Implemented by the adapter to store the ad it will later show.
     */
    interface LoadedAdConsumer {

        fun onAdLoadedAndCached(ad: PAGInterstitialAd)
    }
}
