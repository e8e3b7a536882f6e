/*
 * Declares rewarded ad operations: setting a RewardedController2 callback, availability by
 * instance, overall readiness, showing in an Activity, and destroy. RewardedAdEventListener
 * reports load, open, show failure, click, close and generic error events.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RewardedAdapter {

    interface RewardedAdEventListener {

        void onAdLoaded(@NotNull AdInfoData adInfoData);

        void onAdLoadFailed(int errorCode, @Nullable String errorMessage);

        void onAdOpened();

        void onAdShowFailed(int errorCode, @Nullable String errorMessage);

        void onAdClicked();

        void onAdClosed();

        /**
         * Unlike the other failures, this message is non-null.
         */
        void onAdError(int errorCode, @NotNull String errorMessage);
    }

    void setAdCallback(@NotNull RewardedController2 callback);

    boolean isAvailable(@NotNull String instanceId);

    boolean isReady();

    void showAd(@NotNull Activity activity, @NotNull String instanceId);

    void destroy();
}
