package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

/**
 * Base rewarded ad loader from AdMob.
 */
public abstract class GoogleAdMobRewardedAdapter extends BaseGoogleRewardedAdapter {
    public final GoogleMediationNetwork mediationNetwork = GoogleMediationNetwork.ADMOB;

    /**
     * Fixes the network to AdMob. It takes the AdMob rewarded factory and the privacy controller
     * from GoogleAdapterFactories.
     */
    public GoogleAdMobRewardedAdapter() {
        super(new AdapterInfoProvider(), new GoogleAdapterHelper(), new GoogleErrorMapper(),
                GoogleAdapterFactories.createPrivacyController(), GoogleAdapterFactories.getAdmobRewardedFactory());
    }

    @Override
    @NotNull
    public GoogleMediationNetwork getGoogleMediationNetwork() {
        return mediationNetwork;
    }
}
