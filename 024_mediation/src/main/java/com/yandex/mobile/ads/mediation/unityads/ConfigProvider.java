package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;

/**
 * getConfig must never return null, so callers need no null check.
 */
public interface ConfigProvider {
    @NotNull
    InterstitialAdController getConfig();
}
