package com.yandex.mobile.ads.mediation.unityads

import com.monetization.ads.mediation.base.MediatedAdRequestError

/**
 * Implements Unity Ads listener interfaces for interstitial ad callbacks.
 *
 * This adapter bridges Unity Ads SDK's callback system to the mediation framework's
 * [MediatedInterstitialAdapterListener] interface, translating Unity Ads loading and
 * show callbacks into interstitial-specific listener methods.
 *
 * ## Loading Callbacks
 * - [onUnityAdsAdLoaded] → [MediatedInterstitialAdapterListener.onInterstitialLoaded]
 * - [onUnityAdsFailedToLoad] → [MediatedInterstitialAdapterListener.onInterstitialFailedToLoad]
 *
 * ## Show Callbacks
 * - [onUnityAdsShowStart] → [MediatedInterstitialAdapterListener.onInterstitialShown]
 * - [onUnityAdsShowClick] → [MediatedInterstitialAdapterListener.onInterstitialClicked]
 * - [onUnityAdsFinished] → [MediatedInterstitialAdapterListener.onInterstitialDismissed]
 * - [onUnityAdsHidden] → [MediatedInterstitialAdapterListener.onInterstitialDismissed]
 *
 * ## Error Handling
 * - [onUnityAdsNotSupported] → Reports device incompatibility
 * - [onUnityAdsLoadFailed] → Reports placement-specific load failure
 */
class InterstitialListenerAdapter(
    private val placementId: String,
    private val listener: InterstitialListener,
) : PlacementListener, ShowListener {

    /**
     * No placement filter is applied here. The controller calls this only for listeners registered
     * under the failing placement.
     */
    override fun onUnityAdsNotSupported() {
        val requestError = MediatedAdRequestError(2, "Unity ads is not supported on this device")
        listener.adapterListener.onInterstitialFailedToLoad(requestError)
    }

    override fun onUnityAdsAdLoaded(placementId: String) {
        // Events carrying another placement ID are ignored, and the same check guards every
        // callback below.
        if (placementId != this.placementId) return
        listener.adapterListener.onInterstitialLoaded()
    }

    override fun onUnityAdsFailedToLoad(placementId: String) {
        if (this.placementId != placementId) return
        // This path is taken by the load timeout. It reports code 4, unlike the code 2 of the
        // other load failures.
        val mediatedError = UnityAdsErrors.createNotReadyError(placementId)
        listener.adapterListener.onInterstitialFailedToLoad(mediatedError)
    }

    override fun onUnityAdsLoadFailed(placementId: String, errorMessage: String?) {
        if (this.placementId != placementId) return
        // A null or empty SDK message is replaced, so the reported error always has text.
        val errorMessage = if (errorMessage.isNullOrEmpty()) "Failed to load ad" else errorMessage
        val mediatedError = MediatedAdRequestError(2, errorMessage)
        listener.adapterListener.onInterstitialFailedToLoad(mediatedError)
    }

    override fun onUnityAdsShowClick(placementId: String) {
        if (placementId != this.placementId) return
        val listener = listener.adapterListener
        listener.onInterstitialClicked()
        // A click is always reported as leaving the application too, right after the click itself.
        listener.onInterstitialLeftApplication()
    }

    override fun onUnityAdsShowStart(placementId: String) {
        if (placementId != this.placementId) return
        listener.adapterListener.onInterstitialShown()
    }

    /**
     * Finishing and hiding both map to dismissal, so a show that raises both events reports
     * dismissal twice.
     */
    override fun onUnityAdsFinished(placementId: String) {
        if (placementId != this.placementId) return
        listener.adapterListener.onInterstitialDismissed()
    }

    override fun onUnityAdsHidden(placementId: String) {
        if (placementId != this.placementId) return
        listener.adapterListener.onInterstitialDismissed()
    }
}
