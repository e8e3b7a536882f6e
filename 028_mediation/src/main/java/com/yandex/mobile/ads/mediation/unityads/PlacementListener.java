/*
 * Load-outcome callbacks for one placement; LoadListenerAdapter calls the loaded and load-failed
 * methods.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.Nullable;

public interface PlacementListener {

    void onUnityAdsNotSupported();

    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsLoadFailed(String placementId, @Nullable String details);

    void onUnityAdsFailedToLoad(String placementId);
}
