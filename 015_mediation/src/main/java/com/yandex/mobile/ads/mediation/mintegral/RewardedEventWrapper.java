/*
 * Pairs a rewarded mediation listener with the error factory in one object; it stores the two
 * references and adds no behavior.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class RewardedEventWrapper {

    public final MediatedRewardedAdapterListener listener;
    public final MintegralErrorFactory errorFactory;

    public RewardedEventWrapper(
            MediatedRewardedAdapterListener listener,
            MintegralErrorFactory errorFactory) {
        this.listener = listener;
        this.errorFactory = errorFactory;
    }
}
