package com.yandex.mobile.ads.mediation.pangle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

/**
 * Mutable holder for a rewarded ad and its callback. Both stay null until assigned.
 */
public final class RewardedAdHolder {

    @Nullable
    public PAGRewardedAd ad;

    @Nullable
    public RewardedAdCallback interaction;
}
