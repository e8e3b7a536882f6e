package com.yandex.mobile.ads.mediation.unityads;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs request parameters with the rewarded listener that receives load results.
 */
public final class RewardedListener {

    @NotNull
    public final AdRequestParams requestParams;

    @NotNull
    public final MediatedRewardedAdapterListener listener;

    public RewardedListener(@NotNull AdRequestParams requestParams, @NotNull MediatedRewardedAdapterListener listener) {
        this.requestParams = requestParams;
        this.listener = listener;
    }
}
