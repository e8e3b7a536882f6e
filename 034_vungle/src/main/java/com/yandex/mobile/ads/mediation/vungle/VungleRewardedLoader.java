package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.vungle.ads.RewardedAd;

import kotlin.jvm.functions.Function2;

/**
 * Holds the load context and ad factory; rewardedAd is not set here and starts null.
 */
public final class VungleRewardedLoader {

    public final Context context;

    public final Function2<Context, String, RewardedAd> adFactory;

    public RewardedAd rewardedAd;

    public VungleRewardedLoader(Context context, Function2<Context, String, RewardedAd> adFactory) {
        this.context = context;
        this.adFactory = adFactory;
    }
}
