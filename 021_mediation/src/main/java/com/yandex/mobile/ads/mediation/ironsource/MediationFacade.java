/*
 * Declares a rewarded-ad facade: set a RewardedFacadeListener, load with a context and instance
 * id, then check availability and show per instance id. RewardedFacadeListener
 * keys every event by instance id, so one listener can tell instances apart.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediationFacade {

    void loadAd(@NotNull Context context, @NotNull String instanceId);

    void setListener(@NotNull RewardedFacadeListener listener);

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
