/*
 * Contract for a MAX interstitial wrapping a possibly null MaxInterstitialAd, with a readiness
 * check, an Activity-based show and destroy.
 */
package com.yandex.mobile.ads.mediation.applovin;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppLovinMaxInterstitial {

    @Nullable
    public MaxInterstitialAd getInterstitialAd();

    public boolean isReady();

    public void show(@NotNull Activity activity);

    public void destroy();

    public interface MaxInterstitialListener {

        public void onInterstitialClicked();

        public void onInterstitialDismissed();

        /**
         * Failures arrive as a message string, unlike the int codes of
         * AppLovinInterstitialWrapper; impressions have their own callback apart from
         * onInterstitialShown.
         */
        public void onInterstitialAdLoadFailed(@NotNull String errorMessage);

        public void onInterstitialLoaded();

        public void onInterstitialShown();

        public void onAdImpression();
    }
}
