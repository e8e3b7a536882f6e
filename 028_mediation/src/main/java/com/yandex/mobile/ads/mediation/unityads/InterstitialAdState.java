/*
 * One interstitial request's state. Controller and marker are fixed at construction;
 * InterstitialInitCallback sets placementId and listener after storing the state on the adapter,
 * so both are null until then.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialAdState implements AdObjectHolder {

    @NotNull
    public final UnityAdsController controller;

    @NotNull
    public final EmptyHolderMarker emptyHolder;

    @Nullable
    public String placementId;

    @Nullable
    public InterstitialListenerAdapter listener;

    public InterstitialAdState(@NotNull UnityAdsController controller, @NotNull EmptyHolderMarker emptyHolder) {
        this.controller = controller;
        this.emptyHolder = emptyHolder;
    }
}
