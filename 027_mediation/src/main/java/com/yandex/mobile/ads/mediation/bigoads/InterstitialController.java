/*
 * Defines control of a single interstitial ad: readiness check, showing from an Activity, access
 * to the underlying InterstitialAd and teardown. Load, show, dismiss, click, error and impression
 * events go to the nested listener.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sg.bigo.ads.api.InterstitialAd;

public interface InterstitialController {

    public interface InterstitialControllerListener {
        void onInterstitialClicked();

        void onInterstitialDismissed();

        void onInterstitialFailedWithError(int code, @Nullable String message);

        void onInterstitialLeftApplication();

        void onInterstitialLoaded();

        void onInterstitialShown();

        void onAdImpression();
    }

    void destroy();

    @Nullable
    InterstitialAd getAd();

    boolean isLoaded();

    /**
     * Takes an Activity rather than a plain Context, so showing needs a live activity.
     */
    void show(@NotNull Activity activity);
}
