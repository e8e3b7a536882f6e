/*
 * Builds InterstitialLoader instances whose dependencies are created lazily on first use and then
 * shared by every loader from this factory, while each loader gets its own SdkVersionChecker.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InterstitialFactory {
    
    public final Lazy lazyInitializer;
    public final Lazy lazyInterstitialFactory = LazyKt.lazy(InterstitialAdLoaderFactory.INSTANCE);
    public final Lazy lazyMediationInfo = LazyKt.lazy(AdStateFactory.INSTANCE);
    public final Lazy lazyCacheChecker = LazyKt.lazy(CacheCheckerProvider.INSTANCE);
    public final Lazy lazyAdInstance = LazyKt.lazy(BannerAdInstanceFactory.INSTANCE);
    
    /**
     * The casts fix what each Lazy must yield, and the first call here is what creates each shared
     * dependency.
     */
    public final InterstitialLoader createInterstitial(Context context) {
        return new InterstitialLoader(
                context,
                (SdkInitializer)this.lazyInitializer.getValue(),
                (InterstitialAdLoader)this.lazyInterstitialFactory.getValue(),
                (NetworkConfig)this.lazyMediationInfo.getValue(),
                (CacheChecker)this.lazyCacheChecker.getValue(),
                new SdkVersionChecker()
        );
    }

    public InterstitialFactory() {
        this.lazyInitializer = LazyKt.lazy(new InterstitialAdWrapperFactory(this));
    }
}
