package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

/**
 * Holds one cached ad view and one cached media view per loaded ad.
 */
public final class AppnextNativeAdAssetsFactory {
    public final CachedViewProvider adView;
    public final CachedViewProvider mediaView;
    public final NativeAd nativeAd;
    public final boolean muted;

    public AppnextNativeAdAssetsFactory(AppnextNativeContext appnextNativeContext, boolean muted, NativeAd nativeAd) {
        this.muted = muted;
        this.nativeAd = nativeAd;
        // The ad view provider builds a clickable NativeAdView; caching means each view is created
        // once.
        this.adView = new CachedViewProvider(AppnextNativeAdAssetsFactory::createAdView);
        this.mediaView = new CachedViewProvider(context -> createMediaView(this, context));
    }

    public static final NativeAdView createAdView(Context context) {
        NativeAdView nativeAdView = new NativeAdView(context);
        nativeAdView.setClickable(true);
        return nativeAdView;
    }

    public static final MediaView createMediaView(AppnextNativeAdAssetsFactory appnextNativeAdAssetsFactory, Context context) {
        MediaView mediaView = new MediaView(context);
        // Uses the muted flag captured at construction; the view also autoplays and handles
        // clicks.
        mediaView.setMute(appnextNativeAdAssetsFactory.muted);
        mediaView.setAutoPLay(true);
        mediaView.setClickEnabled(true);
        return mediaView;
    }
}
