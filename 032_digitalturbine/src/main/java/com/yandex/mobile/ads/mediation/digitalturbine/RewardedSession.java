package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

/**
 * One rewarded load: the SDK it runs on, its ad spot and the listener that the SDK callbacks report to.
 */
public final class RewardedSession {
    @NonNull public final DtAdSdk sdk;
    @Nullable public InneractiveAdSpot spot;
    @Nullable public RewardedEventListener listener;

    public RewardedSession(@NonNull DtAdSdk sdk) {
        this.sdk = sdk;
    }
}
