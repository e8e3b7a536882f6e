package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Banner;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Builds BannerLoader instances. Dependencies are created on first use and shared by every
 * banner from this factory.
 */
public final class BannerAdFactory {
    
    public final Lazy lazyInitializer;
    public final Lazy lazyAdInstance = LazyKt.lazy(BannerAdInstanceFactory.INSTANCE);
    public final Lazy lazyBannerFactory;
    public final Lazy lazyCacheChecker;
    public final Lazy lazyNetworkConfig;
    
    public final BannerLoader createBanner(Context context, Banner.BannerSize bannerSize) {
        // The casts define what each Lazy must yield: lazyBannerFactory yields a BannerFactory and
        // lazyCacheChecker a CacheChecker. A fresh SdkVersionChecker is made per banner.
        BannerLoader adWrapper = new BannerLoader(
                context,
                bannerSize,
                (SdkInitializer)this.lazyInitializer.getValue(),
                (BannerFactory)this.lazyBannerFactory.getValue(),
                (NetworkConfig)this.lazyNetworkConfig.getValue(),
                (CacheChecker)this.lazyCacheChecker.getValue(),
                new SdkVersionChecker()
        );
        return adWrapper;
    }

    public BannerAdFactory() {
        // The SdkInitializer provider is given this factory.
        this.lazyInitializer = LazyKt.lazy(new BannerAdWrapperFactory(this));
        this.lazyBannerFactory = LazyKt.lazy(BannerFactoryProvider.INSTANCE);
        this.lazyNetworkConfig = LazyKt.lazy(AdStateFactory.INSTANCE);
        this.lazyCacheChecker = LazyKt.lazy(CacheCheckerProvider.INSTANCE);
    }
}
