/*
 * Forwards the generic Unity Ads load callbacks to the mediation interstitial listener. A
 * successful load becomes onInterstitialLoaded, and a failure's error is passed through unchanged.
 * The adapter hands one instance to the controller for each load.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.UnityAdsOnAdLoadListener
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class UnityAdsInterstitialOnAdLoadListener(
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
) : UnityAdsOnAdLoadListener {
    override fun onAdLoaded() {
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(adRequestError)
    }
}
