package com.yandex.mobile.ads.mediation.applovin;

import org.jetbrains.annotations.NotNull;

public interface AppLovinComponentProvider {
    @NotNull
    ConfigComponent getConfigComponent();

    @NotNull
    AppLovinAdViewFactory getSettingsComponent();

    @NotNull
    AnalyticsComponent getAnalyticsComponent();

    @NotNull
    BannerComponent getBannerComponent();

    @NotNull
    AppLovinInterstitialAdFactory getLoaderComponent();

    @NotNull
    AdapterComponent getAdapterComponent();

    @NotNull
    AppLovinRewardedAdFactory getMediationComponent();
}
