/*
 * Sets up view providers for one Google native ad. The constructor keeps the wrapper and the ad,
 * and hands two builder lambdas to GoogleCachedViewProvider instances. One lambda makes a
 * NativeAdView and the other a MediaView, each from the Context it receives. The asset mapper and
 * event listener are only null-checked when a view is built.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdViewFactory {

    @NotNull
    public final NativeAdWrapper adWrapper;
    @NotNull
    public final NativeAd nativeAd;
    @Nullable
    public final GoogleCachedViewProvider nativeAdViewProvider;
    @Nullable
    public final GoogleCachedViewProvider mediaViewProvider;

    public NativeAdViewFactory(@NotNull NativeAdWrapper adWrapper,
                               @NotNull NativeAd nativeAd,
                               @NotNull NativeAssetsMapper assetMapper,
                               @NotNull NativeAdEventListener eventListener) {
        this.adWrapper = adWrapper;
        this.nativeAd = nativeAd;

        // The lambdas capture assetMapper and eventListener, so a null one fails inside the
        // builder rather than in this constructor call.
        nativeAdViewProvider = new GoogleCachedViewProvider(
                context -> createNativeAdView(assetMapper, context)
        );

        mediaViewProvider = new GoogleCachedViewProvider(
                context -> createMediaView(eventListener, context)
        );
    }

    public static final NativeAdView createNativeAdView(
            NativeAssetsMapper assetMapper,
            Context context) {
        // The mapper is only null-checked. The view depends on nothing but the context.
        assetMapper.getClass();
        return new NativeAdView(context);
    }

    public static final MediaView createMediaView(
            NativeAdEventListener eventListener,
            Context context) {
        // The listener is only null-checked; the MediaView depends on the context alone.
        eventListener.getClass();
        return new MediaView(context);
    }
}
