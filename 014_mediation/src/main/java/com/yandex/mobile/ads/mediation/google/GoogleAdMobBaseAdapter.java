package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

/**
 * Base interstitial ad loader from AdMob.
 */
public abstract class GoogleAdMobBaseAdapter extends BaseGoogleInterstitialAdapter {
    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMOB;

    /**
     * Always targets AdMob. It uses the AdMob interstitial factory and the privacy controller from
     * GoogleAdapterFactories.
     */
    public GoogleAdMobBaseAdapter() {
        super(new AdapterInfoProvider(), new GoogleAdapterHelper(), GoogleAdapterFactories.createPrivacyController(),
                new GoogleErrorMapper(), GoogleAdapterFactories.getAdmobInterstitialFactory());
    }

    @Override
    @NotNull
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
