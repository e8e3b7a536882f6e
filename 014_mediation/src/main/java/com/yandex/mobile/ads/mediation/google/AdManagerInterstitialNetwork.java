/*
 * Configures the base Google interstitial adapter for the Ad Manager network and reports ADMANAGER
 * as its network. It passes a fixed set of collaborators, including the Ad Manager interstitial
 * factory from GoogleAdapterFactories.
 */
package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

public abstract class AdManagerInterstitialNetwork extends BaseGoogleInterstitialAdapter {

    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMANAGER;

    public AdManagerInterstitialNetwork() {
        super(
                new AdapterInfoProvider(),
                new GoogleAdapterHelper(),
                GoogleAdapterFactories.createPrivacyController(),
                new GoogleErrorMapper(),
                GoogleAdapterFactories.getAdManagerInterstitialFactory()
        );
    }

    @NotNull
    @Override
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
