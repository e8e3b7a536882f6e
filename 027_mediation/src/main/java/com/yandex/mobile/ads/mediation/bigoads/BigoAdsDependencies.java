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
    private static final BigoNativeAdLoaderFactory interstitialProvider = new BigoNativeAdLoaderFactory();
    @NotNull
    private static final BigoInterstitialControllerFactory rewardedProvider = new BigoInterstitialControllerFactory();
    @NotNull
    private static final BigoRewardedAdapterFactory nativeProvider = new BigoRewardedAdapterFactory();

    @NotNull
    public static BigoGdprConsentSetter createAdLoader() {
        return new BigoGdprConsentSetter();
    }

    @NotNull
    public static BigoBidTokenProvider createAdWrapper() {
        // Each call wraps a fresh BigoSdkInitializer, so two token providers never share an
        // initializer instance.
        return new BigoBidTokenProvider(new BigoSdkInitializer());
    }

    @NotNull
    public static BigoBannerAdapterFactory getBannerProvider() {
        return bannerProvider;
    }

    @NotNull
    public static BigoNativeAdLoaderFactory getInterstitialProvider() {
        return interstitialProvider;
    }

    @NotNull
    public static BigoInterstitialControllerFactory getRewardedProvider() {
        return rewardedProvider;
    }

    @NotNull
    public static BigoRewardedAdapterFactory getNativeProvider() {
        return nativeProvider;
    }
}
