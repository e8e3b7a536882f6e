/*
 * Rewarded counterpart of InterstitialAdState. Controller and marker are fixed at construction;
 * RewardedInitCallback sets placementId and listener afterwards, leaving both null until then.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedAdState implements RewardedAdHolder {

    @Nullable
    public RewardedListenerAdapter listener;

    @NotNull
    public final UnityAdsController controller;

    @NotNull
    public final EmptyHolderMarker emptyHolder;

    @Nullable
    public String placementId;

    public RewardedAdState(@NotNull UnityAdsController controller, @NotNull EmptyHolderMarker emptyHolder) {
        this.controller = controller;
        this.emptyHolder = emptyHolder;
    }
}
