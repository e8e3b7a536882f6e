/*
 * Receives the result of RewardedAd.load and forwards it through the shared
 * GoogleRewardedEarnedListener that GoogleRewardedAdLoader.load sets. With no listener set, both a
 * success and a failure are dropped after the super call.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class GoogleRewardedLoadCallback extends RewardedAdLoadCallback {
    public GoogleRewardedEarnedListener rewardedListener;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        GoogleRewardedEarnedListener listener = this.rewardedListener;
        if (listener != null) {
            GoogleRewardedListenerHolder callbacks = listener.callbacks;
            // The LoadAdError code goes through GoogleErrorMapper; for example, code 2 becomes
            // mediation code 3 "Network error", and an unmapped code becomes code 1 "Internal
            // error".
            MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(loadAdError.getCode());
            callbacks.listener.onRewardedAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        GoogleRewardedEarnedListener listener = this.rewardedListener;
        if (listener != null) {
            // The loaded ad goes to onLoaded before the mediation listener hears of the
            // load. Keep this order so the ad is handed on first.
            listener.onLoaded.invoke(rewardedAd);
            listener.callbacks.listener.onRewardedAdLoaded();
        }
    }
}
