/*
 * Translates rewarded facade events into MediatedRewardedAdapterListener calls, and reports load
 * outcomes to the optional prefetch handler first.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.rewarded.MediatedReward
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

internal class RewardedListenerAdapter(
    private val listener: MediatedRewardedAdapterListener,
    private val errorFactory: ErrorFactory,
    private val prefetchListener: IronSourcePrefetchHandler?,
) : RewardedAdFacade.Listener {
    override fun onAdLoaded(adInfoData: AdInfoData) {
        prefetchListener?.notifyPrefetched(adInfoData)
        // The ad info is stored in CachedAdInfoHolder before the listener hears of the load.
        // LevelPlayRewardedController.load reads it back when the facade already has an ad, and
        // show clears it.
        CachedAdInfoHolder.put(adInfoData)
        listener.onRewardedAdLoaded()
    }

    override fun onAdLoadFailed(code: Int, message: String?) {
        prefetchListener?.notifyPrefetchFailed(code, message)
        val adapterError = errorFactory.createError(code, message)
        listener.onRewardedAdFailedToLoad(adapterError)
    }

    override fun onAdOpened() {
        listener.onRewardedAdShown()
        // Opening counts as both the shown event and the impression.
        listener.onAdImpression()
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        val adapterError = errorFactory.createError(code, message)
        listener.onRewardedAdFailedToLoad(adapterError)
    }

    override fun onAdClicked() {
        listener.onRewardedAdClicked()
        // A click is also reported as leaving the application.
        listener.onRewardedAdLeftApplication()
    }

    override fun onUserRewarded(amount: Int, rewardedName: String) {
        listener.onRewarded(MediatedReward(amount, rewardedName))
    }

    override fun onAdClosed() {
        listener.onRewardedAdDismissed()
    }
}
