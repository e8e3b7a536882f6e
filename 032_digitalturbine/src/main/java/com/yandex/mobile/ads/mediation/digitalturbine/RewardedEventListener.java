package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

/**
 * Holds the host's rewarded listener and the error factory that the session-based listeners report to.
 */
public final class RewardedEventListener {
    public final MediatedRewardedAdapterListener adListener;
    public final AdapterErrorFactory errorFactory;

    public RewardedEventListener(
        @NonNull MediatedRewardedAdapterListener adListener,
        @NonNull AdapterErrorFactory errorFactory) {
        this.adListener = adListener;
        this.errorFactory = errorFactory;
    }
}
