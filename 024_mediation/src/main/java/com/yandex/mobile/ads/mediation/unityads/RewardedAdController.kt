/*
 * Drives one rewarded placement through load, show and destroy using the shared load controller
 * and shower. load stores the placement id and registers a RewardedPlacementListener, which starts
 * the SDK load. show proceeds only when both are set and the placement is recorded as loaded, and
 * destroy unregisters and clears them. The inner listener filters load and show events by
 * placement id and forwards them to the rewarded event listener.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity

import androidx.annotation.VisibleForTesting

internal class RewardedAdController(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : RewardedAd {

    private var placementId: String? = null
    private var listener: RewardedPlacementListener? = null

    /**
     * Reads the field once into a local, so the null check and the lookup see the same value.
     */
    override val isReady: Boolean
        get() {
            val placementId = this.placementId
            return if (placementId != null) {
                loadController.isPlacementLoaded(placementId)
            } else false
        }

    fun load(params: RewardedAd.RewardedParams, listener: RewardedAdListenerAdapter) {
        placementId = params.placementId
        val internalListener = RewardedPlacementListener(params.placementId, listener)
        this.listener = internalListener
        loadController.addListener(params.placementId, internalListener)
    }

    /**
     * Returns silently when load has not run, destroy already ran, or the ad is not loaded yet.
     */
    override fun show(activity: Activity) {
        val placementId = this.placementId ?: return
        val internalListener = this.listener ?: return
        if (isReady) {
            shower.show(activity, placementId, internalListener)
        }
    }

    /**
     * Removing the listener also drops the id from the load controller's loaded set, so isReady
     * turns false for any other controller using the same placement id.
     */
    override fun destroy() {
        val placementId = this.placementId ?: return
        val internalListener = this.listener ?: return
        loadController.removeListener(placementId, internalListener)
        this.placementId = null
        listener = null
    }

    @VisibleForTesting
    internal class RewardedPlacementListener(
        private val placementId: String,
        listener: RewardedAdListenerAdapter
    ) : UnityAdsLoadController.LoadListener, UnityAdsShower.ShowListener {

        private val listener: RewardedAd.RewardedAdEventListener = listener

        /**
         * Unsupported events carry no placement id, so they are not filtered and are reported as
         * no fill.
         */
        override fun onUnsupported() {
            listener.onRewardedAdNoFill()
        }

        override fun onUnityAdsAdLoaded(adPlacementId: String?) {
            if (placementId != adPlacementId) return
            listener.onRewardedAdLoaded()
        }

        override fun onPlacementNotReady(placementId: String) {
            if (this.placementId != placementId) return
            listener.onRewardedAdShowFailed(placementId)
        }

        override fun onError(adPlacementId: String?, message: String?) {
            if (placementId != adPlacementId) return
            listener.onRewardedAdFailedToLoad(message)
        }

        override fun onUnityAdsShowStart(adPlacementId: String?) {
            if (placementId != adPlacementId) return
            listener.onRewardedAdShown()
        }

        override fun onUnityAdsShowClick(adPlacementId: String?) {
            if (placementId != adPlacementId) return
            listener.onRewardedAdClicked()
            listener.onRewardedAdLeftApplication()
        }

        /**
         * A finished show reports completion before dismissal; the completion call comes only from
         * this path.
         */
        override fun onShowComplete(adPlacementId: String?) {
            if (placementId != adPlacementId) return
            listener.onRewardedAdCompleted()
            listener.onRewardedAdDismissed()
        }

        /**
         * A show failure ends as a plain dismissal with no completion call.
         */
        override fun onShowFailed(adPlacementId: String?) {
            if (placementId != adPlacementId) return
            listener.onRewardedAdDismissed()
        }
    }

}
