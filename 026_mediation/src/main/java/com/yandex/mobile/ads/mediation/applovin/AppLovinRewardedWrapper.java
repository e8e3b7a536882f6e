/*
 * Contract for a rewarded wrapper around a possibly null AppLovinIncentivizedInterstitial, shown
 * through an Activity and released by destroy.
 */
package com.yandex.mobile.ads.mediation.applovin;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppLovinRewardedWrapper {
    @Nullable
    AppLovinIncentivizedInterstitial getRewardedAd();

    boolean isReady();

    void show(@NotNull Activity activity);

    void destroy();
    
    static interface RewardedListener {
        void onRewardedAdClicked();

        /**
         * Video completion is its own callback, separate from shown and dismissed; load failures
         * carry an int code, the type AppLovinErrorMapper.getError accepts.
         */
        void onRewardedVideoCompleted();

        void onRewardedAdDismissed();

        void onRewardedAdFailedToLoad(int errorCode);

        void onRewardedAdLeftApplication();

        void onRewardedAdLoaded();

        void onRewardedAdShown();

        void onRewardedAdRequested();
    }
}
