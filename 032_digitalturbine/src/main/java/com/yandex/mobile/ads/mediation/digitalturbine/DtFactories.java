package com.yandex.mobile.ads.mediation.digitalturbine;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Central factory for all Digital Turbine adapter components.
 * Provides single source for creating ad holders and related services.
 */
public abstract class DtFactories {
    /**
     * All holders are created once when the class loads, and the create methods return these same
     * instances on every call.
     */
    public static final DtAdSdk sdkInitializer = new DtAdSdk();
    public static final DtInterstitialHolder interstitialHolderInstance = new DtInterstitialHolder();
    public static final DtRewardedHolder rewardedHolderInstance = new DtRewardedHolder();
    public static final DtBannerHolder bannerHolderInstance = new DtBannerHolder();
    public static final Lazy consentManagerLazy = LazyKt.lazy(ConsentManagerFactory.INSTANCE);

    public static DtInterstitialHolder createInterstitialHolder() {
        return interstitialHolderInstance;
    }

    public static DtRewardedHolder createRewardedHolder() {
        return rewardedHolderInstance;
    }

    public static DtBannerHolder createBannerHolder() {
        return bannerHolderInstance;
    }

    /**
     * Unlike the holders, a new provider is built on each call.
     */
    public static BidderTokenProvider createBidderTokenProvider() {
        return new BidderTokenProvider();
    }

    /**
     * Built on the first call. The cast requires ConsentManagerFactory to produce a ConsentManager.
     */
    public static ConsentManager getConsentManager() {
        return (ConsentManager) consentManagerLazy.getValue();
    }
}
