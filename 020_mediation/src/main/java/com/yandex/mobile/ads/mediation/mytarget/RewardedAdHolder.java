/*
 * Mutable state for one rewarded ad; the constructor ignores its arguments, leaving loaded false
 * and rewardedAd null.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;

import com.my.target.ads.RewardedAd;

public final class RewardedAdHolder {
    public boolean loaded;
    public RewardedAd rewardedAd;

    public RewardedAdHolder(Context context, EmptyHolder loaderFactory, CustomParamsHelper sdkConfigurator) {
    }
}
