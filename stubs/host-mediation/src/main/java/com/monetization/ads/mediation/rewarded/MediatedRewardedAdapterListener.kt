// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.rewarded

import com.monetization.ads.mediation.base.MediatedAdRequestError

interface MediatedRewardedAdapterListener {
    fun onRewardedAdLoaded()
    fun onRewardedAdFailedToLoad(error: MediatedAdRequestError)
    fun onRewardedAdShown()
    fun onRewardedAdDismissed()
    fun onRewardedAdClicked()
    fun onRewardedAdLeftApplication()
    fun onRewarded(reward: MediatedReward?)
    fun onAdImpression()
}
