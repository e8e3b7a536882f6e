/*
 * Passes Unity Ads rewarded-ad callbacks to the mediation listener, one to one, and holds no state
 * of its own. Show failures, no-fill and load failures all become load-failure errors, and
 * completion becomes a reward.
 */
package com.yandex.mobile.ads.mediation.unityads

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

/**
 * Implementation of RewardedAdEventListener that forwards the events to the MediatedRewardedAdapterListener.
 */
class RewardedAdListenerAdapter(
    private val errorFactory: PlacementErrorFactory,
    private val listener: MediatedRewardedAdapterListener
) : RewardedAd.RewardedAdEventListener {

    override fun onRewardedAdClicked() {
        listener.onRewardedAdClicked()
    }

    override fun onRewardedAdDismissed() {
        listener.onRewardedAdDismissed()
    }

    override fun onRewardedAdShowFailed(placementId: String) {
        // A show failure goes through the load-failure callback, with the error built from the
        // placement id.
        val adError = errorFactory.createPlacementNotReadyError(placementId)
        listener.onRewardedAdFailedToLoad(adError)
    }

    override fun onRewardedAdNoFill() {
        // No fill is reported as error code 2 with a fixed message.
        val adError = MediatedAdRequestError(
            2,
            "Unity ads is not supported on this device"
        )
        listener.onRewardedAdFailedToLoad(adError)
    }

    override fun onRewardedAdFailedToLoad(message: String?) {
        // A null or empty message falls back to a default text, so an empty string yields "Failed
        // to load ad".
        val adError = MediatedAdRequestError(
            2,
            if ((message != null) && message.isNotEmpty()) message else "Failed to load ad"
        )
        listener.onRewardedAdFailedToLoad(adError)
    }

    override fun onRewardedAdLeftApplication() {
        listener.onRewardedAdLeftApplication()
    }

    override fun onRewardedAdLoaded() {
        listener.onRewardedAdLoaded()
    }

    override fun onRewardedAdShown() {
        listener.onRewardedAdShown()
    }

    override fun onRewardedAdCompleted() {
        // Completion grants the reward with null, so no reward details are forwarded.
        listener.onRewarded(null)
    }
}
