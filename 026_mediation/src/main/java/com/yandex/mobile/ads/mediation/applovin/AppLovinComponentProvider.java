/*
 * Single access point for the seven components the adapter uses: bidder tokens, the ad view
 * factory, the MAX banner, and a loader plus factory pair each for interstitial and rewarded ads,
 * every getter declared non-null.
 */
package com.yandex.mobile.ads.mediation.applovin;

import org.jetbrains.annotations.NotNull;

public interface AppLovinComponentProvider {
    @NotNull
    BidderTokenComponent getBidderTokenComponent();

    @NotNull
    AppLovinAdViewFactory getAdViewFactory();

    @NotNull
    MaxBannerComponent getMaxBannerComponent();

    @NotNull
    InterstitialLoaderComponent getInterstitialLoaderComponent();

    @NotNull
    AppLovinInterstitialAdFactory getInterstitialAdFactory();

    @NotNull
    RewardedLoaderComponent getRewardedLoaderComponent();

    @NotNull
    AppLovinRewardedAdFactory getRewardedAdFactory();
}
