/*
 * Holds the shared factory instances used by the adapters, created once when the class loads and
 * returned by static getters. Each getter returns the same object on every call, so all callers
 * share it. The two create methods instead build a new object on every call.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;

public final class BigoAdsDependencies {
    @NotNull
    private static final BigoBannerAdapterFactory bannerProvider = new BigoBannerAdapterFactory();
    @NotNull
    private static final BigoNativeAdLoaderFactory nativeAdLoaderFactory = new BigoNativeAdLoaderFactory();
    @NotNull
    private static final BigoInterstitialControllerFactory interstitialControllerFactory = new BigoInterstitialControllerFactory();
    @NotNull
    private static final BigoRewardedAdapterFactory rewardedAdapterFactory = new BigoRewardedAdapterFactory();

    @NotNull
    public static BigoGdprConsentSetter createPrivacyConfigurator() {
        return new BigoGdprConsentSetter();
    }

    @NotNull
    public static BigoBidTokenProvider createBidTokenProvider() {
        // Each call wraps a fresh BigoSdkInitializer, so two token providers never share an
        // initializer instance.
        return new BigoBidTokenProvider(new BigoSdkInitializer());
    }

    @NotNull
    public static BigoBannerAdapterFactory getBannerProvider() {
        return bannerProvider;
    }

    @NotNull
    public static BigoNativeAdLoaderFactory getNativeAdLoaderFactory() {
        return nativeAdLoaderFactory;
    }

    @NotNull
    public static BigoInterstitialControllerFactory getInterstitialControllerFactory() {
        return interstitialControllerFactory;
    }

    @NotNull
    public static BigoRewardedAdapterFactory getRewardedAdapterFactory() {
        return rewardedAdapterFactory;
    }
}
