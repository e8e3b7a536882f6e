package com.yandex.mobile.ads.mediation.google;

import android.content.Context;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a native ad together with providers that build its container view and media view on
 * demand.
 */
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
                               @NotNull NativeAssetsMapper nativeAdStub,
                               @NotNull NativeAdEventListener mediaViewStub) {
        this.adWrapper = adWrapper;
        this.nativeAd = nativeAd;

        // Each provider gets a lambda that builds a new view for whatever Context it is given.
        nativeAdViewProvider = new GoogleCachedViewProvider(
                context3 -> createNativeAdView(nativeAdStub, context3)
        );

        mediaViewProvider = new GoogleCachedViewProvider(
                context2 -> createMediaView(mediaViewStub, context2)
        );
    }

    public static final NativeAdView createNativeAdView(
            NativeAssetsMapper nativeAdStub,
            Context it) {
        // The stub is only null-checked. The view depends on nothing but the context.
        nativeAdStub.getClass();
        return new NativeAdView(it);
    }

    public static final MediaView createMediaView(
            NativeAdEventListener mediaViewStub,
            Context it) {
        mediaViewStub.getClass();
        return new MediaView(it);
    }
}
