/*
 * Declares rewarded ad operations: setting the listener, capping by placement, overall
 * availability, showing in an Activity, and loading. Listener reports load, open, show failure,
 * click, close and reward events.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RewardedAdFacade {

    interface Listener {

        void onAdLoaded(@NotNull AdInfoData adInfoData);

        void onAdLoadFailed(int errorCode, @Nullable String errorMessage);

        void onAdOpened();

        void onAdShowFailed(int errorCode, @Nullable String errorMessage);

        void onAdClicked();

        void onAdClosed();

        /**
         * Unlike the failure messages, the reward name is non-null.
         */
        void onUserRewarded(int amount, @NotNull String rewardName);
    }

    void setListener(@NotNull Listener listener);

    boolean isPlacementCapped(@NotNull String placementName);

    boolean isAvailable();

    void showAd(@NotNull Activity activity, @NotNull String instanceId);

    void loadAd();
}
