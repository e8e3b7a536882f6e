/*
 * Keeps the rewarded listener and the error mapper together in final fields set once by the
 * constructor, so both travel as one object.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.jetbrains.annotations.NotNull;

public final class RewardedLoadingHolder {

    @NotNull
    public final MediatedErrorMapper mapper;

    @NotNull
    public final MediatedRewardedAdapterListener listener;

    public RewardedLoadingHolder(@NotNull MediatedRewardedAdapterListener listener, @NotNull MediatedErrorMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }
}
