/*
 * Declares interstitial operations for showing, availability checks, readiness and teardown;
 * InterstitialCallback reports load results with AdInfoData, plus show, click, open and close
 * events.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InterstitialContract {

    interface InterstitialCallback {

        void onAdLoaded(@NotNull AdInfoData adInfoData);

        /**
         * errorMessage may be null, so receivers must handle that case.
         */
        void onAdLoadFailed(int errorCode, @Nullable String errorMessage);

        void onAdShown();

        void onAdShowFailed(int errorCode, @Nullable String errorMessage);

        void onAdClicked();

        void onAdClosed();

        void onAdOpened();
    }

    void showAd(@NotNull Activity activity,
                @NotNull String instanceId);

    boolean isAvailable(@NotNull String instanceId);

    boolean isReady();

    void destroy();
}
