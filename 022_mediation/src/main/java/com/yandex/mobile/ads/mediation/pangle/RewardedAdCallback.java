/*
 * Handles both the load and the interaction callbacks of a Pangle rewarded ad. Each event is
 * forwarded to the mediation listener held in RewardedLoadContext, and SDK errors are converted
 * with its error mapper. A loaded ad is first handed to the onLoaded function and then announced
 * to the listener.
 */
package com.yandex.mobile.ads.mediation.pangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardedAdCallback implements
        PAGRewardedAdLoadListener,
        PAGRewardedAdInteractionListener {

    @NonNull
    public final RewardedLoadContext context;

    @NonNull
    public final Function1<PAGRewardedAd, Unit> onLoaded;

    public RewardedAdCallback(@NonNull RewardedLoadContext context,
                              @NonNull Function1<PAGRewardedAd, Unit> onLoaded) {
        this.context = context;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onError(int code, @Nullable String message) {
        RewardedLoadContext ctx = this.context;
        ctx.listener.onRewardedAdFailedToLoad(
                ctx.errorMapper.mapPangleError(code, message)
        );
    }

    @Override
    public void onAdLoaded(@Nullable PAGRewardedAd ad) {
        // A null ad counts as a failure with code 2, even though the SDK reported a load.
        if (ad != null) {
            // onLoaded runs before the listener hears of success, so whatever it keeps is in place
            // if the listener reacts by showing the ad.
            this.onLoaded.invoke(ad);
            this.context.listener.onRewardedAdLoaded();
        } else {
            RewardedLoadContext ctx = this.context;
            ctx.listener.onRewardedAdFailedToLoad(
                    new MediatedAdRequestError(2, "Failed to load ad")
            );
        }
    }

    @Override
    public void onAdShowed() {
        this.context.listener.onRewardedAdShown();
    }

    @Override
    public void onAdClicked() {
        // A click is reported both as a click and as leaving the application.
        RewardedLoadContext ctx = this.context;
        ctx.listener.onRewardedAdClicked();
        ctx.listener.onRewardedAdLeftApplication();
    }

    @Override
    public void onAdDismissed() {
        this.context.listener.onRewardedAdDismissed();
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
        // The reward item from Pangle is ignored, and the listener receives null.
        this.context.listener.onRewarded(null);
    }

    @Override
    public void onUserEarnedRewardFail(int code, @Nullable String message) {
    }
}
