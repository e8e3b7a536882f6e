/*
 * Receives AdMob's reward notification and turns the RewardItem into a MediatedReward, which it
 * passes to the mediated rewarded listener.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

internal class AdMobEarnedRewardCallback(
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : OnUserEarnedRewardListener {

    private val adMobRewardProvider = AdMobRewardProvider()

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val mediatedReward: MediatedReward? = adMobRewardProvider.getMediatedReward(
            rewardItem = rewardItem,
        )
        // The reward is null when the item has no type, and onRewarded is still called with it.
        mediatedRewardedAdapterListener.onRewarded(mediatedReward)
    }
}
