/*
 * Declares interstitial operations for the listener, showing, capping checks, readiness and loading;
 * InterstitialCallback reports load results with AdInfoData, plus show, click, open and close
 * events.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InterstitialAdapter {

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

    boolean isPlacementCapped(@NotNull String placementName);

    boolean isReady();

    void loadAd();

    void setListener(@NotNull InterstitialCallback listener);
}
