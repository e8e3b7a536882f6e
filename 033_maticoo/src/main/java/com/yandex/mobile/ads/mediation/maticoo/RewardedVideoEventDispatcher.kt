/*
 * Forwards rewarded video SDK callbacks, keyed by placement id, to mediation rewarded listeners
 * through the router. Load results go to the router's load listener, and show failures go to its
 * registry. Start, click, reward and close events walk the registry's list for the placement. They
 * skip entries whose reference returns null or whose adUnitId differs. Closing removes the
 * placement's list, so no later event for it is delivered until a holder is registered again.
 */
package com.yandex.mobile.ads.mediation.maticoo

import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.ad.video.RewardedVideoListener

class RewardedVideoEventDispatcher(private val controller: RewardedCallbackRouter) :
    RewardedVideoListener() {
    override fun onRewardedVideoAdClosed(placementId: String) {
        // The ad is finished, so its listeners are dropped
        val listeners = controller.registry.listenersByKey.remove(placementId)
        if (listeners != null) {
            for (reference in listeners) {
                val loadListener = reference.get()
                // The id check skips entries stored under this key that belong to another ad unit.
                if (loadListener != null && loadListener.adUnitId == placementId) {
                    loadListener.listener.onRewardedAdDismissed()
                }
            }
        }
    }

    override fun onRewardedVideoAdLoadSuccess(placementId: String) {
        controller.loadListener.onLoaded(placementId)
    }

    override fun onRewardedVideoAdLoadFailed(placementId: String, error: Error) {
        controller.loadListener.onFailedToLoad(
            placementId,
            error.code,
            error.message
        )
    }

    override fun onRewardedVideoAdShowFailed(placementId: String, error: Error) {
        controller.registry.onShowFailed(placementId, error.code, error.message)
    }

    /**
     * The SDK's video start is reported to mediation as the ad being shown.
     */
    override fun onRewardedVideoAdStarted(placementId: String) {
        val listeners = controller.registry.listenersByKey[placementId]
        if (listeners != null) {
            for (reference in listeners) {
                val loadListener = reference.get()
                if (loadListener != null && loadListener.adUnitId == placementId) {
                    loadListener.listener.onRewardedAdShown()
                }
            }
        }
    }

    override fun onRewardedVideoAdClicked(placementId: String) {
        val listeners = controller.registry.listenersByKey[placementId]
        if (listeners != null) {
            for (reference in listeners) {
                val rewarded = reference.get()
                if (rewarded != null && rewarded.adUnitId == placementId) {
                    // A single click yields both a click and a left-application event.
                    rewarded.listener.onRewardedAdClicked()
                    rewarded.listener.onRewardedAdLeftApplication()
                }
            }
        }
    }

    override fun onRewardedVideoAdRewarded(placementId: String) {
        val listeners = controller.registry.listenersByKey[placementId]
        if (listeners != null) {
            for (reference in listeners) {
                val loadListener = reference.get()
                if (loadListener != null && loadListener.adUnitId == placementId) {
                    // No reward details are forwarded; the listener receives null.
                    loadListener.listener.onRewarded(null)
                }
            }
        }
    }
}
