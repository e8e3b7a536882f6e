package com.yandex.mobile.ads.mediation.unityads

import com.monetization.ads.mediation.base.MediatedAdRequestError

/**
 * Implements Unity Ads listener interfaces for rewarded video ad callbacks.
 *
 * This adapter bridges Unity Ads SDK's callback system to the mediation framework's
 * [MediatedRewardedAdapterListener] interface, translating Unity Ads loading and
 * show callbacks into reward-specific listener methods.
 *
 * ## Loading Callbacks
 * - [onUnityAdsAdLoaded] → [MediatedRewardedAdapterListener.onRewardedAdLoaded]
 * - [onUnityAdsFailedToLoad] → [MediatedRewardedAdapterListener.onRewardedAdFailedToLoad]
 *
 * ## Show Callbacks
 * - [onUnityAdsShowStart] → [MediatedRewardedAdapterListener.onRewardedAdShown]
 * - [onUnityAdsShowClick] → [MediatedRewardedAdapterListener.onRewardedAdClicked]
 * - [onUnityAdsFinished] → [MediatedRewardedAdapterListener.onRewarded], then
 *   [MediatedRewardedAdapterListener.onRewardedAdDismissed]
 * - [onUnityAdsHidden] → [MediatedRewardedAdapterListener.onRewardedAdDismissed]
 *
 * ## Error Handling
 * - [onUnityAdsNotSupported] → Reports device incompatibility
 * - [onUnityAdsLoadFailed] → Reports placement-specific load failure
 */
class RewardedListenerAdapter(private val placementId: String, private val listener: RewardedListener) :
    PlacementListener, ShowListener {

    /**
     * There is no placement check. The controller invokes this only for listeners stored under the
     * unsupported placement.
     */
    override fun onUnityAdsNotSupported() {
        val requestError = MediatedAdRequestError(2, "Unity ads is not supported on this device")
        listener.adapterListener.onRewardedAdFailedToLoad(requestError)
    }

    override fun onUnityAdsAdLoaded(placementId: String) {
        // Events for a different placement ID are dropped, and every callback below applies the
        // same filter.
        if (placementId != this.placementId) return
        listener.adapterListener.onRewardedAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(placementId: String) {
        if (this.placementId != placementId) return
        // The load timeout reaches this path. Its error uses code 4, while the other load failures
        // use code 2.
        val mediatedError = UnityAdsErrors.createNotReadyError(placementId)
        listener.adapterListener.onRewardedAdFailedToLoad(mediatedError)
    }

    override fun onUnityAdsLoadFailed(placementId: String, errorMessage: String?) {
        if (this.placementId != placementId) return
        // A null or empty message from the SDK is replaced, so the error is never blank.
        val errorMessage = if (errorMessage.isNullOrEmpty()) "Failed to load ad" else errorMessage
        val mediatedError = MediatedAdRequestError(2, errorMessage)
        listener.adapterListener.onRewardedAdFailedToLoad(mediatedError)
    }

    override fun onUnityAdsShowStart(placementId: String) {
        if (placementId != this.placementId) return
        listener.adapterListener.onRewardedAdShown()
    }

    override fun onUnityAdsShowClick(placementId: String) {
        if (placementId != this.placementId) return
        val listener = listener.adapterListener
        listener.onRewardedAdClicked()
        // Each click is also reported as leaving the application, after the click callback.
        listener.onRewardedAdLeftApplication()
    }

    override fun onUnityAdsFinished(placementId: String) {
        if (placementId != this.placementId) return
        val listener = listener.adapterListener
        // The reward is granted with no details and before dismissal. A show that only raises the
        // hidden event grants nothing.
        listener.onRewarded(null)
        listener.onRewardedAdDismissed()
    }

    override fun onUnityAdsHidden(placementId: String) {
        if (placementId != this.placementId) return
        // Hiding reports dismissal as well, so a show that both finishes and hides dismisses
        // twice.
        listener.adapterListener.onRewardedAdDismissed()
    }
}
