/*
 * Configures the Google native adapter for the Ad Manager network and reports ADMANAGER as the
 * network. It passes in error mapping, image mapping, an EmptyAdOptions instance, a privacy
 * controller and the Ad Manager native factory.
 */
package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

public abstract class AdManagerNativeNetwork extends GoogleNativeAdapter {

    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMANAGER;

    public AdManagerNativeNetwork() {
        super(
                new AdapterInfoProvider(),
                new GoogleErrorMapper(),
                new GoogleAdapterHelper(),
                new EmptyAdOptions(),
                new NativeImageMapper(),
                GoogleAdapterFactories.createPrivacyController(),
                GoogleAdapterFactories.getAdManagerNativeFactory()
        );
    }

    @NotNull
    @Override
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
