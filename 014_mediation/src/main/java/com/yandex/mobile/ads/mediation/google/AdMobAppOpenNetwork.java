/*
 * Configures the Google app-open adapter for the AdMob network and reports ADMOB as its network.
 * It passes app-open options, a privacy controller and the shared helper from
 * GoogleAdapterFactories.
 */
package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

public abstract class AdMobAppOpenNetwork extends GoogleAppOpenAdAdapter {

    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMOB;

    public AdMobAppOpenNetwork() {
        super(
                new AdapterInfoProvider(),
                new GoogleAdapterHelper(),
                new GoogleErrorMapper(),
                GoogleAdapterFactories.createPrivacyController(),
                new GoogleAppOpenOptionsFactory(),
                GoogleAdapterFactories.getSharedHelper()
        );
    }

    @NotNull
    @Override
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
