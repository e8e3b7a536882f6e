package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;

/**
 * getAdView must never return null, so callers need no null check.
 */
public interface AdViewProvider {
    @NotNull
    RewardedAdController getAdView();
}
