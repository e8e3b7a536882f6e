package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs the error factory with the rewarded listener that receives load results.
 */
public final class RewardedListener {

    @NotNull
    public final UnityAdsErrors errorFactory;

    @NotNull
    public final MediatedRewardedAdapterListener adapterListener;

    public RewardedListener(@NotNull UnityAdsErrors errorFactory, @NotNull MediatedRewardedAdapterListener listener) {
        this.errorFactory = errorFactory;
        this.adapterListener = listener;
    }
}
