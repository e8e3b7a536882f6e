package com.yandex.mobile.ads.mediation.mintegral;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Static holders shared by every adapter in the process. The SDK initializer's coroutine scope
 * runs on the IO dispatcher.
 */
public abstract class MintegralDependencies {

    public static final MintegralSdkInitializer ioScope = new MintegralSdkInitializer(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));

    public static MintegralSdkInitializer getIoScope() {
        return ioScope;
    }

    public static final BannerHolderFactory appOpenLoaderHolder =
            new BannerHolderFactory();

    public static BannerHolderFactory getAppOpenLoaderHolder() {
        return appOpenLoaderHolder;
    }

    public static final MintegralNativeFactory nativeHandlerHolder =
            new MintegralNativeFactory();

    public static MintegralNativeFactory getNativeHandlerHolder() {
        return nativeHandlerHolder;
    }

    public static final InterstitialHolderFactory sdkInitializerHolder =
            new InterstitialHolderFactory();

    public static InterstitialHolderFactory getSdkInitializerHolder() {
        return sdkInitializerHolder;
    }

    public static final MintegralSdkLock bannerHolder =
            new MintegralSdkLock();

    public static MintegralSdkLock getBannerHolder() {
        return bannerHolder;
    }

    public static final MintegralNetworkInfo rewardedHolder =
            new MintegralNetworkInfo();

    public static MintegralNetworkInfo getRewardedHolder() {
        return rewardedHolder;
    }

    /**
     * Unlike the shared holders above, each call builds a fresh BidTokenProvider.
     */
    public static BidTokenProvider createNativeAdHandler() {
        BidTokenProvider provider = new BidTokenProvider();
        return provider;
    }
}
