/*
 * Links a single rewarded instance id to a MediatedRewardedAdapterListener. Both load and show
 * callbacks carry an instance id, and each one is forwarded only when that id equals the one given
 * at construction.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

/**
 * Листнер загрузки и событий реворд ада с фильтрацией по инстанс айди
 */
internal class RewardedListener(
    private val instanceId: String,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
) : OnAdLoadListener, ShowListener {

    override fun onAdLoaded(instanceId: String) {
        // Callbacks for other instance ids are ignored, so one listener can sit in a shared
        // registry without reacting to other ads.
        if (this.instanceId == instanceId) {
            mediatedRewardedAdapterListener.onRewardedAdLoaded()
        }
    }

    override fun onAdLoadFailed(instanceId: String, adRequestError: MediatedAdRequestError) {
        if (this.instanceId == instanceId) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(adRequestError)
        }
    }

    override fun onRewardedVideoAdOpened(instanceId: String) {
        if (this.instanceId == instanceId) {
            mediatedRewardedAdapterListener.onRewardedAdShown()
        }
    }

    override fun onRewardedVideoAdClosed(instanceId: String) {
        if (this.instanceId == instanceId) {
            mediatedRewardedAdapterListener.onRewardedAdDismissed()
        }
    }

    override fun onRewardedVideoAdClicked(instanceId: String) {
        if (this.instanceId == instanceId) {
            // A click is reported twice: as a click, then as leaving the application.
            mediatedRewardedAdapterListener.onRewardedAdClicked()
            mediatedRewardedAdapterListener.onRewardedAdLeftApplication()
        }
    }

    override fun onRewardedVideoAdRewarded(instanceId: String) {

        if (this.instanceId == instanceId) {
            // No reward object is built, so onRewarded always receives null.
            mediatedRewardedAdapterListener.onRewarded(null)
        }
    }
}
