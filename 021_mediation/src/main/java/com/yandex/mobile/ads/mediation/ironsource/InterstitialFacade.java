/*
 * Declares an interstitial facade: load with a context and instance id, reporting to an
 * IronSourceInterstitialBridge, then check availability and show per instance.
 * InterstitialFacadeListener delivers per-instance events, and load failures include a code and a
 * nullable message.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InterstitialFacade {

    void loadAd(@NotNull Context context, @NotNull String instanceId);

    void setListener(@NotNull IronSourceInterstitialBridge listener);

    boolean isAvailable(@NotNull String instanceId);

    void showAd(@NotNull Activity activity, @NotNull String instanceId);

    interface InterstitialFacadeListener {

        void onInterstitialAdReady(@NotNull String instanceId);

        void onInterstitialAdLoadFailed(@NotNull String instanceId, int errorCode, @Nullable String errorMessage);

        void onInterstitialAdOpened(@NotNull String instanceId);

        /**
         * Show failures carry only the instance id, with no code or message.
         */
        void onInterstitialAdShowFailed(@NotNull String instanceId);

        void onInterstitialAdClicked(@NotNull String instanceId);

        void onInterstitialAdClosed(@NotNull String instanceId);
    }
}
