/*
 * Carries the controller and marker that InterstitialInitCallback copies into each new
 * InterstitialAdState; AdDependencies builds a shared instance.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;

public final class InterstitialViewFactory implements AdViewFactory {

    @NotNull
    public final EmptyHolderMarker emptyHolder;

    @NotNull
    public final UnityAdsController controller;

    public InterstitialViewFactory(@NotNull UnityAdsController controller, @NotNull EmptyHolderMarker emptyHolder) {
        this.controller = controller;
        this.emptyHolder = emptyHolder;
    }
}
