package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs request parameters with the rewarded listener that receives load results.
 */
public final class RewardedListener {

    @NotNull
    public final UnityAdsErrors requestParams;

    @NotNull
    public final MediatedRewardedAdapterListener adapterListener;

    public RewardedListener(@NotNull UnityAdsErrors requestParams, @NotNull MediatedRewardedAdapterListener listener) {
        this.requestParams = requestParams;
        this.adapterListener = listener;
    }
}
