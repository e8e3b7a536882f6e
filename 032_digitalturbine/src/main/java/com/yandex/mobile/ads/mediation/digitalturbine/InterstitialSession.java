package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

/**
 * One interstitial load: the SDK it runs on, its ad spot and the listener that the SDK callbacks report to.
 */
public final class InterstitialSession {
    @NonNull public final DtAdSdk sdk;
    @Nullable public InneractiveAdSpot spot;
    @Nullable public InterstitialEventListener listener;

    public InterstitialSession(@NonNull DtAdSdk sdk) {
        this.sdk = sdk;
    }
}
