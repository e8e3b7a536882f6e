/*
 * Invoked callback that marks the given rewarded holder as loaded.
 */
package com.yandex.mobile.ads.mediation.mytarget

internal class MarkRewardedReadyAction(
    private val holder: RewardedAdHolder,
) : () -> Unit {

    override fun invoke() {
        holder.loaded = true
    }
}
