/*
 * Groups the rewarded listener with the mapper that turns Pangle error codes and messages into
 * errors reported to that listener.
 */
package com.yandex.mobile.ads.mediation.pangle;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class RewardedLoadContext {

    @NonNull
    public final MediatedRewardedAdapterListener listener;

    @NonNull
    public final PangleErrorMapper errorMapper;

    public RewardedLoadContext(@NonNull MediatedRewardedAdapterListener listener,
                               @NonNull PangleErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }
}
