/*
 * Pairs an SDK native ad with a cached provider for its media view. The promo banner argument is
 * accepted but not stored. By default the media view comes from NativeViewsFactory.getMediaAdView,
 * and CachedViewProvider makes each later request reuse the first view it created.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.MediaAdView;

public final class NativeAdWrapper {
    public final NativeAd nativeAd;
    public final CachedViewProvider cachedViewProvider;

    public NativeAdWrapper(NativePromoBannerWrapper nativePromoBanner, NativeAd nativeAd, ViewFactory mediaViewProvider) {
        this.nativeAd = nativeAd;
        this.cachedViewProvider = new CachedViewProvider(mediaViewProvider);
    }

    public NativeAdWrapper(NativePromoBannerWrapper nativePromoBanner, NativeAd nativeAd) {
        this(nativePromoBanner, nativeAd, NativeAdWrapper::createMediaAdView);
    }

    public static final MediaAdView createMediaAdView(Context context) {
        return NativeViewsFactory.getMediaAdView(context);
    }
}
