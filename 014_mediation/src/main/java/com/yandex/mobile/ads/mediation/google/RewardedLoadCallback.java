/*
 * Receives the SDK's rewarded load result and passes it on through a RewardedEarnedListener
 * holder, ignoring it while the holder is null. A failure is mapped from its error code by
 * GoogleErrorMapper. A success first goes to the holder's loaded handler.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public RewardedEarnedListener callbackHolder;

    public RewardedLoadCallback() {}

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        final RewardedEarnedListener callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        final GoogleRewardedListenerHolder listener = callbackHolder.listener;

        final int errorCode = loadAdError.getCode();
        final MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(errorCode);

        listener.listener.onRewardedAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        super.onAdLoaded(ad);

        final RewardedEarnedListener callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        // The handler receives the ad before onRewardedAdLoaded, so the ad is already handed over
        // when the listener learns of the load.
        callbackHolder.onLoaded.invoke(ad);

        final GoogleRewardedListenerHolder listener = callbackHolder.listener;
        listener.listener.onRewardedAdLoaded();
    }
}
