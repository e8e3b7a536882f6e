/*
 * Forwards interstitial SDK callbacks, keyed by placement id, to the mediation listeners held by
 * the router. Load results go to the router's load listener, and show failures go to its registry.
 * Display, click and close events walk the registry's list for that placement. They skip entries
 * whose reference returns null or whose placementId differs. Closing removes the placement's list,
 * so later events for it find no listeners until the placement is registered again.
 */
package com.yandex.mobile.ads.mediation.maticoo

import com.maticoo.sdk.ad.interstitial.InterstitialAdListener
import com.maticoo.sdk.ad.utils.error.Error

class InterstitialEventDispatcher(private val controller: CallbackRouter) :
    InterstitialAdListener() {
    override fun onAdClosed(placementId: String) {
        // The ad is finished, so its listeners are dropped
        val listeners = controller.registry.listenersByKey.remove(placementId)
        // A null list means nothing was registered for this placement or it was already closed, so
        // the event is dropped.
        if (listeners != null) {
            for (reference in listeners) {
                val loadListener = reference.get()
                if (loadListener != null && loadListener.placementId == placementId) {
                    loadListener.listener.onInterstitialDismissed()
                }
            }
        }
    }

    override fun onAdClicked(placementId: String) {
        val listeners = controller.registry.listenersByKey[placementId]
        if (listeners != null) {
            for (reference in listeners) {
                val loadListener = reference.get()
                if (loadListener != null && loadListener.placementId == placementId) {
                    // One click is reported as both a click and leaving the application.
                    loadListener.listener.onInterstitialClicked()
                    loadListener.listener.onInterstitialLeftApplication()
                }
            }
        }
    }

    override fun onAdLoadSuccess(placementId: String) {
        controller.loadListener.onLoaded(placementId)
    }

    override fun onAdLoadFailed(placementId: String, error: Error) {
        controller.loadListener.onFailedToLoad(
            placementId,
            error.code,
            error.message
        )
    }

    override fun onAdDisplayed(placementId: String) {
        val listeners = controller.registry.listenersByKey[placementId]
        if (listeners != null) {
            for (reference in listeners) {
                val loadListener = reference.get()
                if (loadListener != null && loadListener.placementId == placementId) {
                    loadListener.listener.onInterstitialShown()
                }
            }
        }
    }

    override fun onAdDisplayFailed(placementId: String, errorInfo: Error) {
        controller.registry.onShowFailed(placementId, errorInfo.code, errorInfo.message)
    }
}
