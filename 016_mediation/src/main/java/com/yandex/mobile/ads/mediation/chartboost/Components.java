/*
 * Creates one instance of each factory when the class is loaded and returns that same instance
 * from every accessor, so all callers share it; the private constructor keeps the class from being
 * instantiated.
 */
package com.yandex.mobile.ads.mediation.chartboost;

/**
 * The factories that every adapter of one format shares.
 */
public final class Components {
    private static final BannerAdFactory BANNER_AD_FACTORY = new BannerAdFactory();
    private static final InterstitialFactory INTERSTITIAL_FACTORY = new InterstitialFactory();
    private static final AdapterComponents REWARDED_LOADER_FACTORY = new AdapterComponents();

    private Components() {
    }

    public static BannerAdFactory bannerAdFactory() {
        return BANNER_AD_FACTORY;
    }

    public static InterstitialFactory interstitialFactory() {
        return INTERSTITIAL_FACTORY;
    }

    public static AdapterComponents rewardedLoaderFactory() {
        return REWARDED_LOADER_FACTORY;
    }
}
