/*
 * Bridges the Unity Ads SDK load callback to UnityAdsLoadHelper.UnityAdsLoadCallback. It passes
 * the placement id through on success and reports failures as onLoadError.
 */
package com.yandex.mobile.ads.mediation.unityads

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

/**
 * Listener for handling Unity Ads load events.
 */
internal class UnityAdsLoadListener(
    private val listenerDelegate: UnityAdsLoadHelper.UnityAdsLoadCallback,
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String) {
        listenerDelegate.onUnityAdsAdLoaded(placementId)
    }

    override fun onUnityAdsFailedToLoad(
        placement: String?,
        error: UnityAds.UnityAdsLoadError,
        message: String?
    ) {
        // Only the error's ordinal is forwarded, so the receiver gets the position in
        // UnityAds.UnityAdsLoadError rather than the enum. The placement may be null.
        listenerDelegate.onLoadError(
            error = error.ordinal,
            placementId = placement,
            errorMessage = message,
        )
    }
}
