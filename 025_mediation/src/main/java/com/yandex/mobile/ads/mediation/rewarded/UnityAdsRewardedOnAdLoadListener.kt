/*
 * Forwards Unity Ads load results unchanged: a success becomes onRewardedAdLoaded, and a failure
 * passes its AdRequestError straight to onRewardedAdFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.UnityAdsOnAdLoadListener

class UnityAdsRewardedOnAdLoadListener(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : UnityAdsOnAdLoadListener {

    override fun onAdLoaded() {
        mediatedRewardedAdapterListener.onRewardedAdLoaded()
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(adRequestError)
    }

}
