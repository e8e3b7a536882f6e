/*
 * Configures the base Google rewarded adapter for the Ad Manager network and reports ADMANAGER as
 * its network. It passes a fixed set of collaborators, including the Ad Manager rewarded factory
 * from GoogleAdapterFactories.
 */
package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

public abstract class AdManagerRewardedNetwork extends BaseGoogleRewardedAdapter {

    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMANAGER;

    public AdManagerRewardedNetwork() {
        super(
                new AdapterInfoProvider(),
                new GoogleAdapterHelper(),
                new GoogleErrorMapper(),
                GoogleAdapterFactories.createPrivacyController(),
                GoogleAdapterFactories.getAdManagerRewardedFactory()
        );
    }

    @NotNull
    @Override
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
