/*
 * Turns ad SDK rewarded callbacks into mediation rewarded listener calls through a
 * RewardedListenerHolder. On load it first runs the onLoaded action given at construction and then
 * reports the load, so the action has finished first. A failed show is reported as a dismissal,
 * and a click is reported as both a click and leaving the application.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.models.IAdLoadingError;

import kotlin.jvm.functions.Function0;

public final class MyTargetRewardedListener implements RewardedAd.RewardedAdListener {
    public final RewardedListenerHolder adapterListener;
    public final Function0 onLoaded;

    public MyTargetRewardedListener(RewardedListenerHolder adapterListener, MarkRewardedReadyAction markReadyAction) {
        this.adapterListener = adapterListener;
        this.onLoaded = markReadyAction;
    }

    @Override
    public final void onLoad(RewardedAd ad) {
        this.onLoaded.invoke();
        this.adapterListener.rewardedListener.onRewardedAdLoaded();
    }

    @Override
    public final void onNoAd(IAdLoadingError reason, RewardedAd ad) {
        RewardedListenerHolder holder = this.adapterListener;
        // The no-ad reason's message is turned into a request error by the static
        // createRequestError.
        String message = reason.getMessage();
        holder.errorFactory.getClass();
        MediatedAdRequestError error = MediatedErrorFactory.createRequestError(message);
        holder.rewardedListener.onRewardedAdFailedToLoad(error);
    }

    @Override
    public final void onClick(RewardedAd ad) {
        this.adapterListener.rewardedListener.onRewardedAdClicked();
        this.adapterListener.rewardedListener.onRewardedAdLeftApplication();
    }

    @Override
    public final void onReward(Reward reward, RewardedAd ad) {
        // The SDK Reward object is dropped, so onRewarded is always called with null.
        this.adapterListener.rewardedListener.onRewarded(null);
    }

    @Override
    public final void onDismiss(RewardedAd ad) {
        this.adapterListener.rewardedListener.onRewardedAdDismissed();
    }

    @Override
    public final void onDisplay(RewardedAd ad) {
        this.adapterListener.rewardedListener.onRewardedAdShown();
    }

    @Override
    public final void onFailedToShow(RewardedAd ad) {
        this.adapterListener.rewardedListener.onRewardedAdDismissed();
    }
}
