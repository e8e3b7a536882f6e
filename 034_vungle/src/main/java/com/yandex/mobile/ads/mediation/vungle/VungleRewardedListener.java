/*
 * Relays Vungle rewarded ad callbacks to the mediation listener held by a RewardedLoadingHolder. A
 * load succeeds only if the ad can play. A non-playable ad, an SDK load error and a play error all
 * become rewarded-failed-to-load calls, with errors from the holder's mapper. Start, end, click,
 * impression and leaving the app each map to their matching listener call.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.vungle.ads.BaseAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

public final class VungleRewardedListener implements RewardedAdListener {

    public final RewardedLoadingHolder loadingHolder;

    public VungleRewardedListener(RewardedLoadingHolder loadingHolder) {
        this.loadingHolder = loadingHolder;
    }

    public void onAdEnd(BaseAd baseAd) {
        this.loadingHolder.listener.onRewardedAdDismissed();
    }

    public void onAdLoaded(BaseAd baseAd) {
        if (baseAd.canPlayAd()) {
            this.loadingHolder.listener.onRewardedAdLoaded();
            return;
        }
        this.loadingHolder.listener.onRewardedAdFailedToLoad(this.loadingHolder.mapper.failedToLoadError());
    }

    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        MediatedAdRequestError error = this.loadingHolder.mapper.fromCode(vungleError.getCode(), vungleError.getLocalizedMessage());
        this.loadingHolder.listener.onRewardedAdFailedToLoad(error);
    }

    /**
     * Play errors reuse the load-failure callback after the mapper converts the code and message.
     */
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        MediatedAdRequestError error = this.loadingHolder.mapper.fromCode(vungleError.getCode(), vungleError.getLocalizedMessage());
        this.loadingHolder.listener.onRewardedAdFailedToLoad(error);
    }

    public void onAdStart(BaseAd baseAd) {
        this.loadingHolder.listener.onRewardedAdShown();
    }

    public void onAdImpression(BaseAd baseAd) {
        this.loadingHolder.listener.onAdImpression();
    }

    public void onAdClicked(BaseAd baseAd) {
        this.loadingHolder.listener.onRewardedAdClicked();
    }

    public void onAdRewarded(BaseAd baseAd) {
        // The reward is reported as null, so no reward type or amount from the SDK is passed on.
        this.loadingHolder.listener.onRewarded(null);
    }

    public void onAdLeftApplication(BaseAd baseAd) {
        this.loadingHolder.listener.onRewardedAdLeftApplication();
    }
}
