/*
 * Gives LoadListenerAdapter the controller whose loadedPlacements and listenerStorage it updates
 * on each load result.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;

public final class UnityAdsListenerHolder {

    @NotNull
    public final UnityAdsController controller;

    public UnityAdsListenerHolder(@NotNull UnityAdsController controller) {
        this.controller = controller;
    }
}
