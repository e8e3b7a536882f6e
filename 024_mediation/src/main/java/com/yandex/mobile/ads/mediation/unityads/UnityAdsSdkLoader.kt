package com.yandex.mobile.ads.mediation.unityads

import com.unity3d.ads.UnityAds

/**
 * Loads a placement through the SDK, or reports it unsupported on a device the SDK does not run on.
 */
internal class UnityAdsSdkLoader : UnityAdsLoader {

    override fun loadAd(placementId: String, unityAdsLoadCallback: UnityAdsLoadHelper.UnityAdsLoadCallback) {
        if (UnityAds.isSupported()) {
            UnityAds.load(placementId, UnityAdsLoadListener(unityAdsLoadCallback))
        } else {
            unityAdsLoadCallback.onPlacementUnsupported(placementId)
        }
    }
}
