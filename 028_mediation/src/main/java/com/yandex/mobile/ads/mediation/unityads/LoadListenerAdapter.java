/*
 * Receives Unity Ads load results and fans them out to the placement listeners kept in the
 * controller's listener storage.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadListenerAdapter implements IUnityAdsLoadListener {

    @NotNull
    public final UnityAdsListenerHolder holder;

    public LoadListenerAdapter(@NotNull UnityAdsListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onUnityAdsAdLoaded(@Nullable String placementId) {
        UnityAdsListenerHolder holder = this.holder;
        // A null placement is ignored: nothing is recorded and no listener is called.
        if (placementId == null) {
            holder.getClass();
            return;
        }
        // The placement is marked loaded before any listener runs.
        holder.controller.loadedPlacements.add(placementId);
        for (PlacementListener listener : holder.controller.listenerStorage.removeListeners(placementId)) {
            listener.onUnityAdsAdLoaded(placementId);
        }
    }

    /**
     * Unlike success, a failure does not touch loadedPlacements and ignores the error kind; only
     * the message is forwarded.
     */
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        int errorIndex = error.ordinal();
        // only the listeners registered for this placement are notified
        for (PlacementListener listener : this.holder.controller.listenerStorage.removeListeners(placementId)) {
            listener.onUnityAdsLoadFailed(placementId, message);
        }
    }
}
