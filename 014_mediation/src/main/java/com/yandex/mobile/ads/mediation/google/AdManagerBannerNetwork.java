/*
 * Configures the Google banner adapter for the Ad Manager network and reports ADMANAGER as its
 * network. It hands the adapter a fixed set of collaborators, taking the privacy controller and
 * the Ad Manager banner factory from GoogleAdapterFactories.
 */
package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

public abstract class AdManagerBannerNetwork extends GoogleBannerAdapter {

    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMANAGER;

    public AdManagerBannerNetwork() {
        super(
                new AdapterInfoProvider(),
                new AdSizeResolver(),
                new GoogleAdapterHelper(),
                GoogleAdapterFactories.createPrivacyController(),
                new GoogleErrorMapper(),
                GoogleAdapterFactories.getAdManagerBannerFactory(),
                new GoogleBannerAdFactory()
        );
    }

    @Override
    @NotNull
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
