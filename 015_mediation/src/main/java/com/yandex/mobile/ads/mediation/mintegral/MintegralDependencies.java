/*
 * Process-wide objects shared by the Mintegral adapters: one SDK initializer on an IO coroutine
 * scope, the holder and native factories, an SDK lock and network info. Each is created once, when
 * the class is initialized.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class MintegralDependencies {

    /**
     * Every adapter that reads this field gets the same initializer instance, so all ad formats go
     * through one object.
     */
    public static final MintegralSdkInitializer sdkInitializer = new MintegralSdkInitializer(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));

    public static MintegralSdkInitializer getSdkInitializer() {
        return sdkInitializer;
    }

    public static final BannerHolderFactory bannerHolderFactory =
            new BannerHolderFactory();

    public static BannerHolderFactory getBannerHolderFactory() {
        return bannerHolderFactory;
    }

    public static final MintegralNativeFactory nativeFactory =
            new MintegralNativeFactory();

    public static MintegralNativeFactory getNativeFactory() {
        return nativeFactory;
    }

    public static final InterstitialHolderFactory interstitialHolderFactory =
            new InterstitialHolderFactory();

    public static InterstitialHolderFactory getInterstitialHolderFactory() {
        return interstitialHolderFactory;
    }

    public static final MintegralSdkLock sdkLock =
            new MintegralSdkLock();

    public static MintegralSdkLock getSdkLock() {
        return sdkLock;
    }

    public static final MintegralNetworkInfo networkInfo =
            new MintegralNetworkInfo();

    public static MintegralNetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    /**
     * Unlike the other members, this returns a new provider on each call, so callers do not share
     * token providers.
     */
    public static BidTokenProvider createBidTokenProvider() {
        return new BidTokenProvider();
    }
}
