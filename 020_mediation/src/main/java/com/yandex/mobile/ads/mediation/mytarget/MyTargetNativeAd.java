/*
 * Adapts a MyTarget native ad to the mediation MediatedNativeAd interface. Binding asks the
 * wrapper's cached view provider for a media view and places it in the provider's media container
 * under a fixed id. It then registers the provider's ad view with the MyTarget ad. Unbinding
 * unregisters the view, clears the cached view and removes that child by the same id. Assets are
 * fixed at construction and returned unchanged.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Wrapper around MyTarget native ad object that can bind this ad to the platform SDK view.
 */
public final class MyTargetNativeAd implements MediatedNativeAd {

    /**
     * destroy() acts on nativeAdHolder, while bind and unbind act on bundle.nativeAdWrapper.
     */
    @NotNull
    public final NativeAdWrapper nativeAdHolder;

    @NotNull
    public final NativeAdBundle bundle;

    @NotNull
    public final MediatedNativeAdAssets assets;

    public MyTargetNativeAd(
            @NotNull NativeAdWrapper nativeAdWrapper,
            @NotNull NativeAdBundle bundle,
            @NotNull MediatedNativeAdAssets assets) {
        this.nativeAdHolder = nativeAdWrapper;
        this.bundle = bundle;
        this.assets = assets;
    }

    @NotNull
    @Override
    public final MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return assets;
    }

    /**
     * Without a media container no media view is created, but the ad view is still registered with
     * the MyTarget ad.
     */
    @Override
    public final void bindNativeAd(@NotNull MediatedNativeAdViewProvider viewProvider) {
        View nativeAdView = viewProvider.getNativeAdView();
        ViewGroup mediaView = viewProvider.getMediaView();
        if (mediaView != null) {
            Context context = nativeAdView.getContext();
            View view = bundle.nativeAdWrapper.cachedViewProvider.createView(context);
            // Fixed id so the media view can be found again on unbind
            view.setId(2310);
            // The media view fills the container in both width and height.
            mediaView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        bundle.nativeAdWrapper.nativeAd.registerView(viewProvider.getNativeAdView());
    }

    @Override
    public final void unbindNativeAd(@NotNull MediatedNativeAdViewProvider viewProvider) {
        NativeAdWrapper wrapper = bundle.nativeAdWrapper;
        wrapper.nativeAd.unregisterView();
        wrapper.cachedViewProvider.cachedView = null;
        FrameLayout mediaView = viewProvider.getMediaView();
        if (mediaView != null) {
            // If no child carries the id, as when bind found no media container or unbind already
            // ran, the lookup gives null and nothing is removed.
            View view = mediaView.findViewById(2310);
            if (view != null) {
                mediaView.removeView(view);
            }
        }
    }

    /**
     * Unlike unbind, destroy leaves any inserted media view in place; it unregisters the ad view
     * and then drops both MyTarget listeners by setting them to null.
     */
    @Override
    public final void destroy() {
        nativeAdHolder.nativeAd.unregisterView();
        nativeAdHolder.nativeAd.setListener(null);
        nativeAdHolder.nativeAd.setAdChoicesOptionListener(null);
    }
}
