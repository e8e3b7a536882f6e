package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded ad in its GoogleRewardedAdLoader, with the full-screen callback set, before the listener hears
 * of the load.
 */
public final class GoogleRewardedCallbackWrapper implements Function1<RewardedAd, Unit> {
    public final GoogleFullScreenCallback callback;
    public final GoogleRewardedAdLoader owner;

    public GoogleRewardedCallbackWrapper(GoogleFullScreenCallback callback, GoogleRewardedAdLoader owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public Unit invoke(RewardedAd ad) {
        ad.setFullScreenContentCallback(callback);
        owner.rewardedAd = ad;
        return Unit.INSTANCE;
    }
}
