/*
 * Builds a MediatedReward from an AdMob RewardItem, or returns null when the item or its type is
 * null.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.rewarded.RewardItem

internal class AdMobRewardProvider {

    fun getMediatedReward(
        rewardItem: RewardItem?,
    ): MediatedReward? {
        return rewardItem?.type?.let { type ->
            MediatedReward(
                amount = rewardItem.amount,
                type = type,
            )
        }
    }
}
