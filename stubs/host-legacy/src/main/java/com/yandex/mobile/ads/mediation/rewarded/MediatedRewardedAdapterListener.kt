// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.common.AdRequestError

interface MediatedRewardedAdapterListener {
    fun onRewardedAdLoaded()
    fun onRewardedAdFailedToLoad(error: AdRequestError)
    fun onRewardedAdShown()
    fun onRewardedAdDismissed()
    fun onRewardedAdClicked()
    fun onRewardedAdLeftApplication()
    fun onRewarded(reward: MediatedReward?)
    fun onAdImpression()
}
