/*
 * Builds a BigoInterstitialController from a Context; implementations must never return null.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface InterstitialControllerFactory {
    @NotNull
    BigoInterstitialController createController(@NotNull Context context);
}
