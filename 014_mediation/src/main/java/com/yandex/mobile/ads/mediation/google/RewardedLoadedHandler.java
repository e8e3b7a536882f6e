package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded ad in its AdManagerRewardedLoader, with the full-screen callback set, before the listener hears
 * of the load.
 */
public final class RewardedLoadedHandler implements Function1<RewardedAd, Unit> {
    public final RewardedContentCallback callback;
    public final AdManagerRewardedLoader owner;

    public RewardedLoadedHandler(RewardedContentCallback callback, AdManagerRewardedLoader owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public Unit invoke(RewardedAd ad) {
        ad.setFullScreenContentCallback(callback);
        owner.ad = ad;
        return Unit.INSTANCE;
    }
}
