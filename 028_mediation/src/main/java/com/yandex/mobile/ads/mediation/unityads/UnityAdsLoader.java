package com.yandex.mobile.ads.mediation.unityads;

import com.unity3d.ads.UnityAds;

import org.jetbrains.annotations.NotNull;

/**
 * Loads a placement through the SDK; results reach the controller's listeners.
 */
public final class UnityAdsLoader {

    public void load(@NotNull String placementId, @NotNull UnityAdsListenerHolder holder) {
        UnityAds.load(placementId, new LoadListenerAdapter(holder));
    }
}
