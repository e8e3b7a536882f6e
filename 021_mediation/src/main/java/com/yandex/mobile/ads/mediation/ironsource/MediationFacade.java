/*
 * Declares a rewarded-ad facade: initialize with a context and app key, load through a
 * RewardedController, then check availability and show per instance id. RewardedFacadeListener
 * keys every event by instance id, so one listener can tell instances apart.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediationFacade {

    void initialize(@NotNull Context context, @NotNull String appKey);

    void loadAd(@NotNull RewardedController listener);

    boolean isAvailable(@NotNull String instanceId);

    void showAd(@NotNull Activity activity, @NotNull String instanceId);

    interface RewardedFacadeListener {

        void onRewardedVideoAdLoadSuccess(@NotNull String instanceId);

        void onRewardedVideoAdLoadFailed(@NotNull String instanceId, int errorCode, @Nullable String errorMessage);

        void onRewardedVideoAdOpened(@NotNull String instanceId);

        /**
         * Unlike load failures, show failures carry no error code or message.
         */
        void onRewardedVideoAdShowFailed(@NotNull String instanceId);

        void onRewardedVideoAdClicked(@NotNull String instanceId);

        void onRewardedVideoAdRewarded(@NotNull String instanceId);

        void onRewardedVideoAdClosed(@NotNull String instanceId);
    }
}
