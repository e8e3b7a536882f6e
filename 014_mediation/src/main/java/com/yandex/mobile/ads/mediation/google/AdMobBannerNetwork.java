/*
 * Configures the Google banner adapter for the AdMob network and reports ADMOB as its network. The
 * setup matches the Ad Manager banner network except that the banner factory comes from
 * getAdmobBannerFactory.
 */
package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

public abstract class AdMobBannerNetwork extends GoogleBannerAdapter {

    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMOB;

    public AdMobBannerNetwork() {
        super(
                new AdapterInfoProvider(),
                new AdSizeResolver(),
                new GoogleAdapterHelper(),
                GoogleAdapterFactories.createPrivacyController(),
                new GoogleErrorMapper(),
                GoogleAdapterFactories.getAdmobBannerFactory(),
                new GoogleBannerAdFactory()
        );
    }

    @NotNull
    @Override
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
