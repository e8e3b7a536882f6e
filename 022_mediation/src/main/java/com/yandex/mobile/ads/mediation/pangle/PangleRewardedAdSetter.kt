/*
 * Function object that writes a loaded Pangle rewarded ad into the given RewardedAdHolder.
 */
package com.yandex.mobile.ads.mediation.pangle

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd

internal class PangleRewardedAdSetter(
    private val holder: RewardedAdHolder
) : (PAGRewardedAd) -> Unit {
    override fun invoke(ad: PAGRewardedAd) {
        holder.ad = ad
    }
}
