/*
 * Holds process-wide static instances of the banner, interstitial and rewarded holder factories
 * and of the asset factory. It also creates a fresh privacy configurator, loader factory or test
 * device configurator on each call.
 */
package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Shared adapter components and factories.
 */
public abstract class MyTargetServices {

    public static final BannerAdHolderFactory bannerAdHolderFactory = new BannerAdHolderFactory();
    /**
     * This single instance is shared by every native adapter, which copies it into its
     * assetFactory field.
     */
    public static final AssetFactory assetFactory = new AssetFactory();
    public static final InterstitialAdHolderFactory interstitialAdHolderFactory = new InterstitialAdHolderFactory();
    public static final RewardedAdHolderFactory rewardedAdHolderFactory = new RewardedAdHolderFactory();

    public static PrivacyConfigurator createPrivacyConfigurator() {
        return new PrivacyConfigurator();
    }

    public static LoaderFactory createLoaderFactory() {
        return new LoaderFactory();
    }

    public static TestDeviceConfigurator createTestDeviceConfigurator() {
        return new TestDeviceConfigurator();
    }
}
