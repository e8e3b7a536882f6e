package com.yandex.mobile.ads.mediation.google;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Pending interstitial load request and ad binder.
 *
 * @param listener mediation listener for the load lifecycle.
 * @param onLoaded callback called with the loaded AdMob interstitial.
 */
public final class InterstitialLoadRequest {
    /** Mediation listener for the load lifecycle. */
    @NotNull public final GoogleInterstitialListenerHolder listener;
    /** Callback called with the loaded AdMob interstitial. */
    @NotNull public final Function1 onLoaded;

    /**
     * One instance is shared by the load callback and the full-screen callback of a single load,
     * so both report to the same listener.
     */
    public InterstitialLoadRequest(@NotNull GoogleInterstitialListenerHolder listener,
                                   @NotNull FullScreenAdBinder onLoaded) {
        this.listener = listener;
        this.onLoaded = onLoaded;
    }
}
