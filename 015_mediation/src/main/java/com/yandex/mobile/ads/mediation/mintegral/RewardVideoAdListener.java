/*
 * Translates the SDK's rewarded video callbacks into calls on the mediation rewarded listener held
 * by a RewardedEventWrapper. On close it first reports a reward when the view was complete, then
 * always reports dismissal. Show, click, load success and load failure are forwarded; end card,
 * video complete, plain load success and show failure are ignored.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.rewarded.MediatedReward;

import kotlin.text.StringsKt;

public final class RewardVideoAdListener implements RewardVideoListener {

    public final RewardedEventWrapper listener;

    public RewardVideoAdListener(RewardedEventWrapper rewardedEventWrapper) {
        this.listener = rewardedEventWrapper;
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // A reward is reported only for a completed view; an incomplete view or a null reward info
        // goes straight to dismissal.
        if (rewardInfo != null && rewardInfo.isCompleteView()) {
            String rewardName = rewardInfo.getRewardName();
            String rewardAmount = rewardInfo.getRewardAmount();
            // The amount arrives as a string: toIntOrNull turns "10" into 10 and a non-numeric
            // value such as "ten" into null.
            Integer amount = StringsKt.toIntOrNull(rewardAmount);
            MediatedReward reward;
            // If either the amount or the name is missing, onRewarded still fires, but with a null
            // reward, so completion is signalled even without usable reward data.
            if (amount != null && rewardName != null) {
                reward = new MediatedReward(amount, rewardName);
            } else {
                reward = null;
            }
            this.listener.listener.onRewarded(reward);
        }
        // Dismissal follows the reward call, so listeners always see the reward before the
        // dismissal.
        this.listener.listener.onRewardedAdDismissed();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onAdShow(MBridgeIds mBridgeIds) {
        this.listener.listener.onRewardedAdShown();
        this.listener.listener.onAdImpression();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onShowFail(MBridgeIds mBridgeIds, String str) {
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        this.listener.listener.onRewardedAdClicked();
        this.listener.listener.onRewardedAdLeftApplication();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String str) {
        // A missing SDK message gets a fixed fallback, and every load failure carries code 2.
        if (str == null) {
            str = "Failed to load ad";
        }
        MediatedAdRequestError error = new MediatedAdRequestError(2, str);
        this.listener.listener.onRewardedAdFailedToLoad(error);
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        this.listener.listener.onRewardedAdLoaded();
    }
}
