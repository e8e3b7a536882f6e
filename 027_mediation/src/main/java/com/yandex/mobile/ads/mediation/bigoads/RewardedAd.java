/*
 * Defines control of a single rewarded video ad: readiness, showing from an Activity, access to
 * the RewardVideoAd and teardown. Events, including reward granting, go to the nested listener.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sg.bigo.ads.api.RewardVideoAd;

public interface RewardedAd {

    public interface RewardedAdEventListener {
        void onRewardedAdClicked();

        void onRewardedAdDismissed();

        void onRewardedAdError(int code, @Nullable String message);

        void onRewardedAdLeftApplication();

        void onRewardedAdLoaded();

        void onRewardedAdShown();

        /**
         * Reported separately from shown and dismissed, so a listener must not treat a dismissal
         * as a reward.
         */
        void onRewarded();

        void onAdImpression();
    }

    void destroy();

    @Nullable
    RewardVideoAd getRewardVideoAd();

    boolean isLoaded();

    void show(@NotNull Activity activity);
}
