/*
 * Bridges the Unity Ads initialization callback interface to the adapter's own
 * InitializationListener, passing completion straight on and failure with only its message text.
 */
package com.yandex.mobile.ads.mediation.unityads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InitializationListenerAdapter implements IUnityAdsInitializationListener {

    @NotNull
    public final InitListenerHolder holder;

    public InitializationListenerAdapter(@NotNull InitListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onInitializationComplete() {
        holder.initListener.onInitializationComplete();
    }

    @Override
    public void onInitializationFailed(
            UnityAds.UnityAdsInitializationError error,
            @Nullable String message
    ) {
        // The error kind is read and then dropped, so every failure cause looks the same to the
        // listener; error must be non-null here.
        int ignored = error.ordinal();
        holder.initListener.onInitializationFailed(message);
    }
}
