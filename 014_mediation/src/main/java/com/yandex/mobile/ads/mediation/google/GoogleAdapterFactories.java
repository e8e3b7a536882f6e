/*
 * Creates one factory per ad format and network when the class is initialised, and hands them out
 * through static getters, so every caller shares the same instances. Each format has an AdMob
 * factory built with AdNetwork.ADMOB and an Ad Manager factory built with AdNetwork.ADMANAGER, and
 * the factory picks the concrete loader on each call. A single GoogleAdRequestHolder is shared the
 * same way, while createPrivacyController returns a new object on each call.
 */
package com.yandex.mobile.ads.mediation.google;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the shared adapter factories for AdMob and Ad Manager.
 */
public abstract class GoogleAdapterFactories {

    /**
     * Each factory holds only its network, and each create call builds new helpers, so shared
     * instances carry no per-request state.
     */
    public static final BannerAdapterFactory ADMOB_BANNER_FACTORY;

    public static final BannerAdapterFactory ADMANAGER_BANNER_FACTORY;

    public static final InterstitialAdapterFactory ADMOB_INTERSTITIAL_FACTORY;

    public static final InterstitialAdapterFactory ADMANAGER_INTERSTITIAL_FACTORY;

    public static final RewardedAdapterFactory ADMOB_REWARDED_FACTORY;

    public static final RewardedAdapterFactory ADMANAGER_REWARDED_FACTORY;

    public static final NativeAdapterFactory ADMOB_NATIVE_FACTORY;

    public static final NativeAdapterFactory ADMANAGER_NATIVE_FACTORY;

    /**
     * One instance for the whole process, created last in the static block.
     */
    public static final GoogleAdRequestHolder sharedHelper;

    /**
     * Unlike the getters below, this builds a new controller on every call.
     */
    @NotNull
    public static GooglePrivacyController createPrivacyController() {
        return new GooglePrivacyController();
    }

    @NotNull
    public static BannerAdapterFactory getAdmobBannerFactory() {
        return ADMOB_BANNER_FACTORY;
    }

    @NotNull
    public static BannerAdapterFactory getAdManagerBannerFactory() {
        return ADMANAGER_BANNER_FACTORY;
    }

    @NotNull
    public static InterstitialAdapterFactory getAdmobInterstitialFactory() {
        return ADMOB_INTERSTITIAL_FACTORY;
    }

    @NotNull
    public static InterstitialAdapterFactory getAdManagerInterstitialFactory() {
        return ADMANAGER_INTERSTITIAL_FACTORY;
    }

    @NotNull
    public static RewardedAdapterFactory getAdmobRewardedFactory() {
        return ADMOB_REWARDED_FACTORY;
    }

    @NotNull
    public static RewardedAdapterFactory getAdManagerRewardedFactory() {
        return ADMANAGER_REWARDED_FACTORY;
    }

    @NotNull
    public static NativeAdapterFactory getAdmobNativeFactory() {
        return ADMOB_NATIVE_FACTORY;
    }

    @NotNull
    public static NativeAdapterFactory getAdManagerNativeFactory() {
        return ADMANAGER_NATIVE_FACTORY;
    }

    @NotNull
    public static GoogleAdRequestHolder getSharedHelper() {
        return sharedHelper;
    }

    static {
        // The same enum constant goes to every AdMob factory, and likewise for Ad Manager; the
        // factories branch on its ordinal.
        AdNetwork admob = AdNetwork.ADMOB;
        ADMOB_BANNER_FACTORY = new BannerAdapterFactory(admob);
        AdNetwork adManager = AdNetwork.ADMANAGER;
        ADMANAGER_BANNER_FACTORY = new BannerAdapterFactory(adManager);
        ADMOB_INTERSTITIAL_FACTORY = new InterstitialAdapterFactory(admob);
        ADMANAGER_INTERSTITIAL_FACTORY = new InterstitialAdapterFactory(adManager);
        ADMOB_REWARDED_FACTORY = new RewardedAdapterFactory(admob);
        ADMANAGER_REWARDED_FACTORY = new RewardedAdapterFactory(adManager);
        ADMOB_NATIVE_FACTORY = new NativeAdapterFactory(admob);
        ADMANAGER_NATIVE_FACTORY = new NativeAdapterFactory(adManager);
        sharedHelper = new GoogleAdRequestHolder();
    }
}
