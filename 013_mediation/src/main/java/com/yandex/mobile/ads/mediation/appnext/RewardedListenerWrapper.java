/*
 * Bundles the rewarded framework listener with the error mapper so RewardedVideoHolder can pass
 * both to RewardedAdCallbacks as one argument.
 */
package com.yandex.mobile.ads.mediation.appnext;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class RewardedListenerWrapper {
    public final MediatedErrorMapper errorMapper;
    public final MediatedRewardedAdapterListener listener;

    public RewardedListenerWrapper(
            MediatedRewardedAdapterListener listener,
            MediatedErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }
}
