/*
 * Bundles the rewarded mediation listener with the error factory; loadRewardedAd hands it to
 * MyTargetRewardedListener as one object.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

/**
 * Rewarded Listener Holder
 */

public final class RewardedListenerHolder
{
    public final MediatedRewardedAdapterListener rewardedListener;
    public final MediatedErrorFactory errorFactory;

    public RewardedListenerHolder(MediatedRewardedAdapterListener listener, MediatedErrorFactory errorFactory) {
        this.rewardedListener = listener;
        this.errorFactory = errorFactory;
    }

}
