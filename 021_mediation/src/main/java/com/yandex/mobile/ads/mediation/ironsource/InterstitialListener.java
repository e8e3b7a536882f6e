/*
 * Receives interstitial open, close and click events, each tagged with the ad unit id.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import org.jetbrains.annotations.NotNull;

public interface InterstitialListener {

    void onInterstitialAdOpened(@NotNull String adUnitId);

    void onInterstitialAdClosed(@NotNull String adUnitId);

    void onInterstitialAdClicked(@NotNull String adUnitId);
}
