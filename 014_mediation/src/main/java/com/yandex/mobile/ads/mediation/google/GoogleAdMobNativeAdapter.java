package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

/**
 * Base mediation adapter for AdMob native ads.
 * You can create your own adapter by extending this one.
 */
public abstract class GoogleAdMobNativeAdapter extends GoogleNativeAdapter {
    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMOB;

    /**
     * Fixes the network to AdMob. It takes the AdMob native loader factory and the privacy
     * controller from GoogleAdapterFactories.
     */
    public GoogleAdMobNativeAdapter() {
        super(new AdapterInfoProvider(), new GoogleErrorMapper(), new GoogleAdapterHelper(),
                new EmptyAdOptions(), new NativeImageMapper(), GoogleAdapterFactories.createPrivacyController(),
                GoogleAdapterFactories.getAdmobNativeFactory());
    }

    @Override
    @NotNull
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
