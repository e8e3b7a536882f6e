/*
 * Contract for a MAX rewarded ad wrapping a possibly null MaxRewardedAd, with a readiness check,
 * an Activity-based show and destroy.
 */
package com.yandex.mobile.ads.mediation.applovin;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppLovinMaxRewarded {

    @Nullable
    public MaxRewardedAd getRewardedAd();

    public boolean isReady();

    public void show(@NotNull Activity activity);

    public void destroy();

    public interface MaxRewardedListener {

        public void onRewardedAdClicked();

        public void onRewardedAdDismissed();

        public void onRewardedAdLoadFailed(@NotNull String errorMessage);

        public void onRewardedAdLoaded();

        public void onRewardedAdShown();

        /**
         * Started is a separate event from shown, and failures come as a message string rather
         * than an int code.
         */
        public void onRewardedAdStarted();

        public void onAdImpression();
    }
}
