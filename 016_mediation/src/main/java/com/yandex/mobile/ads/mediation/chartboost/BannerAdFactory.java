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
    
    public final Lazy lazyConfig;
    public final Lazy lazyRequestHelper = LazyKt.lazy(BannerAdInstanceFactory.INSTANCE);
    public final Lazy lazyCache;
    public final Lazy lazyErrorMapper;
    public final Lazy lazySettings;
    
    public final BannerLoader createBanner(Context context, Banner.BannerSize bannerSize) {
        // The casts define what each Lazy must yield: lazyCache yields a BannerFactory and
        // lazyErrorMapper a CacheChecker. A fresh SdkVersionChecker is made per banner.
        BannerLoader adWrapper = new BannerLoader(
                context,
                bannerSize,
                (SdkInitializer)this.lazyConfig.getValue(),
                (BannerFactory)this.lazyCache.getValue(),
                (NetworkConfig)this.lazySettings.getValue(),
                (CacheChecker)this.lazyErrorMapper.getValue(),
                new SdkVersionChecker()
        );
        return adWrapper;
    }

    public BannerAdFactory() {
        // The SdkInitializer provider is given this factory.
        this.lazyConfig = LazyKt.lazy(new BannerAdWrapperFactory(this));
        this.lazyCache = LazyKt.lazy(BannerFactoryProvider.INSTANCE);
        this.lazySettings = LazyKt.lazy(AdStateFactory.INSTANCE);
        this.lazyErrorMapper = LazyKt.lazy(CacheCheckerProvider.INSTANCE);
    }
}
