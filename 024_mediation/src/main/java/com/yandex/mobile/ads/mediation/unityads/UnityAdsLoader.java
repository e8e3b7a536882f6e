/*
 * Contract for loading an ad by placement id, with a listener that reports success or an error
 * whose code, placement and message may each be null.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UnityAdsLoader {
    void loadAd(@NotNull String placementId, @NotNull UnityAdsLoadHelper.UnityAdsLoadCallback unityAdsLoadCallback);

    public interface LoadListener {
        void onLoadError(@Nullable Integer errorCode, @Nullable String placementId, @Nullable String message);
        void onUnityAdsAdLoaded(@Nullable String placementId);
    }
}
