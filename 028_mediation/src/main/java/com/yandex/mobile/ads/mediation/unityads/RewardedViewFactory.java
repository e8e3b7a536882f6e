/*
 * Carries the controller and marker that RewardedInitCallback copies into each RewardedAdState;
 * AdDependencies builds a shared instance.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;

public final class RewardedViewFactory implements RewardedViewFactoryBase {

    @NotNull
    public final UnityAdsController controller;

    @NotNull
    public final EmptyHolderMarker emptyHolder;

    public RewardedViewFactory(@NotNull UnityAdsController controller, @NotNull EmptyHolderMarker emptyHolder) {
        this.controller = controller;
        this.emptyHolder = emptyHolder;
    }
}
