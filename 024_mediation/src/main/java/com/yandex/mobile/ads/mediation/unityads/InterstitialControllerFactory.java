package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;

/**
 * createController must never return null, so callers need no null check.
 */
public interface InterstitialControllerFactory {
    @NotNull
    InterstitialAdController createController();
}
