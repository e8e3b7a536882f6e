/*
 * Signals rewarded-ad load to the wrapper's listener, fetched anew whenever invoked.
 */
package com.yandex.mobile.ads.mediation.chartboost

internal class RewardedLoadedRef(
    private val receiver: RewardedListenerWrapper
) : () -> Unit {
    override fun invoke() {
        receiver.listener.onRewardedAdLoaded()
    }
}
