/*
 * Bundles a Pangle native ad with its data wrapper, the mediation parameters and a media-view
 * factory. The factory is wrapped in PangleCachedView, so each non-null media view is created once
 * and reused. The three-argument constructor supplies a factory that reads the media view from the
 * ad's native data.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;

public final class PangleNativeAdWrapper implements PangleNativeAdData {

    public final PangleNativeAdData adSource;
    public final PAGNativeAd nativeAd;
    public final NativeAdParams listener;
    public final PangleCachedView mediaViewProvider;

    public PangleNativeAdWrapper(
            PangleNativeAdDataWrapper adSource,
            PAGNativeAd nativeAd,
            NativeAdParams listener,
            ViewFactory mediaViewProvider
    ) {
        this.adSource = adSource;
        this.nativeAd = nativeAd;
        this.listener = listener;
        // Wrapping here means every caller of mediaViewProvider shares one cached view.
        this.mediaViewProvider = new PangleCachedView(mediaViewProvider);
    }

    public PangleNativeAdWrapper(
            PangleNativeAdDataWrapper adData,
            PAGNativeAd ad,
            NativeAdParams listener
    ) {
        // The factory captures this ad, so the view comes from the same ad the wrapper holds.
        this(adData, ad, listener, ctx -> getMediaView(ad, ctx));
    }

    /**
     * Returns null when the ad has no native data; otherwise returns that data's media view.
     */
    public static PAGMediaView getMediaView(PAGNativeAd ad, Context context) {
        final PAGNativeAdData adData = ad.getNativeAdData();

        return adData != null ? adData.getMediaView() : null;
    }
}
