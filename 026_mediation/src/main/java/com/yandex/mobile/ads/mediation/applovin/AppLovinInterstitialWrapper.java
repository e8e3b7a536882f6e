/*
 * Contract for an interstitial wrapper holding a possibly null AppLovinAd, with readiness, show
 * and destroy; InterstitialListener reports requests, loads, int-coded failures, shows, clicks,
 * dismissals and leaving the app.
 */
package com.yandex.mobile.ads.mediation.applovin;

import com.applovin.sdk.AppLovinAd;

import org.jetbrains.annotations.Nullable;

public interface AppLovinInterstitialWrapper {
    @Nullable
    AppLovinAd getAd();

    boolean isReady();

    void show();

    void destroy();
    
    static interface InterstitialListener {
        void onInterstitialClicked();

        void onInterstitialDismissed();

        void onInterstitialFailedToLoad(int errorCode);

        void onInterstitialRequested();

        void onInterstitialLeftApplication();

        void onInterstitialLoaded();

        void onInterstitialShown();
    }
}
