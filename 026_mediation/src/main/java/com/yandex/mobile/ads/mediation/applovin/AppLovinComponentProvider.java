package com.yandex.mobile.ads.mediation.applovin;

import org.jetbrains.annotations.NotNull;

public interface AppLovinComponentProvider {
    @NotNull
    BidderTokenComponent getConfigComponent();

    @NotNull
    AppLovinAdViewFactory getSettingsComponent();

    @NotNull
    MaxBannerComponent getAnalyticsComponent();

    @NotNull
    InterstitialLoaderComponent getBannerComponent();

    @NotNull
    AppLovinInterstitialAdFactory getLoaderComponent();

    @NotNull
    RewardedLoaderComponent getAdapterComponent();

    @NotNull
    AppLovinRewardedAdFactory getMediationComponent();
}
