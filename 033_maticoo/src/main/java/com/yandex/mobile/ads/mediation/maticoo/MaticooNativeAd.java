/*
 * Presents a loaded native ad to the mediation host. bindNativeAd gets the SDK's ad view and media
 * view from the binder's wrapper, places them in the host's media container, and registers the
 * host's views with the ad. unbindNativeAd reverses this: it clears click listeners, drops the
 * cached views and removes the added container. destroy releases the SDK ad held through this
 * object's own wrapper field.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.view.MediaView;
import com.maticoo.sdk.ad.nativead.view.NativeAdView;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class MaticooNativeAd implements MediatedNativeAd {
    public final NativeBinder binder;
    public final MediatedNativeAdAssets assets;
    public final NativeAdWrapper adWrapper;

    public MaticooNativeAd(NativeAdWrapper nativeAdWrapper, MediatedNativeAdAssets mediatedNativeAdAssets, NativeBinder nativeBinder) {
        this.adWrapper = nativeAdWrapper;
        this.assets = mediatedNativeAdAssets;
        this.binder = nativeBinder;
    }

    public final MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return this.assets;
    }

    public final void bindNativeAd(MediatedNativeAdViewProvider mediatedNativeAdViewProvider) {
        Context context = mediatedNativeAdViewProvider.getNativeAdView().getContext();
        FrameLayout mediaViewContainer = mediatedNativeAdViewProvider.getMediaView();
        // When the host has no media container, no views are created here, so the cachedView reads
        // below may be null.
        if (mediaViewContainer != null) {
            FrameLayout replicatedContainer = (FrameLayout) this.binder.adWrapper.adViewHolder.createView(context);
            View replicatedMediaView = this.binder.adWrapper.mediaViewHolder.createView(context);
            // The fixed id lets unbindNativeAd find this container again with findViewById.
            replicatedContainer.setId(2310);
            // Width fills the parent. Height is 240 dp turned into pixels with the system density
            // and then rounded: at density 2.0 it is 480 px, and at 2.75 it is 660 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, MathKt.roundToInt(240 * Resources.getSystem().getDisplayMetrics().density));
            // The same params object is used for both addView calls, so the media view and its
            // container get the same size.
            replicatedContainer.addView(replicatedMediaView, params);
            mediaViewContainer.addView(replicatedContainer, params);
            // The host's media container is always shown once media has been added.
            mediaViewContainer.setVisibility(View.VISIBLE);
        }
        NativeAdWrapper wrapper = this.binder.adWrapper;
        // These reads pick up the views created above, and the casts expect a NativeAdView and a
        // MediaView.
        NativeAdView nativeAdView = (NativeAdView) wrapper.adViewHolder.cachedView;
        MediaView mediaView = (MediaView) wrapper.mediaViewHolder.cachedView;
        NativeAd nativeAd = wrapper.nativeAd;
        // The host's views are collected and nulls are filtered out, so a view the host does not
        // have is left out of registration.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mediatedNativeAdViewProvider.getNativeAdView());
        clickViews.add(mediatedNativeAdViewProvider.getIconView());
        clickViews.add(mediatedNativeAdViewProvider.getTitleView());
        clickViews.add(mediatedNativeAdViewProvider.getBodyView());
        clickViews.add(mediatedNativeAdViewProvider.getCallToActionView());
        clickViews.add(mediatedNativeAdViewProvider.getMediaView());
        nativeAd.registerViewForInteraction(nativeAdView, mediaView, CollectionsKt.filterNotNull(clickViews));
        if (nativeAdView != null) {
            nativeAdView.setNativeAd(wrapper.nativeAd);
        }
        if (mediaView != null) {
            mediaView.setMediaContent(wrapper.nativeAd.getMediaContent());
        }
    }

    public final void unbindNativeAd(MediatedNativeAdViewProvider mediatedNativeAdViewProvider) {
        NativeAdWrapper wrapper = this.binder.adWrapper;
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mediatedNativeAdViewProvider.getNativeAdView());
        clickViews.add(mediatedNativeAdViewProvider.getIconView());
        clickViews.add(mediatedNativeAdViewProvider.getTitleView());
        clickViews.add(mediatedNativeAdViewProvider.getBodyView());
        clickViews.add(mediatedNativeAdViewProvider.getCallToActionView());
        clickViews.add(mediatedNativeAdViewProvider.getMediaView());
        Iterator<View> it = CollectionsKt.filterNotNull(clickViews).iterator();
        while (it.hasNext()) {
            // Removing the click listener from each host view stops clicks from reaching the ad
            // after unbinding.
            it.next().setOnClickListener(null);
        }
        // The cached views are dropped, so a later bind does not reuse them if the holders return
        // their cached view.
        wrapper.adViewHolder.cachedView = null;
        wrapper.mediaViewHolder.cachedView = null;
        FrameLayout mediaViewContainer = mediatedNativeAdViewProvider.getMediaView();
        // If the host has no media container, or bind never added one, nothing is removed.
        View replicatedMediaView = mediaViewContainer != null ? mediaViewContainer.findViewById(2310) : null;
        if (replicatedMediaView != null) {
            mediaViewContainer.removeView(replicatedMediaView);
        }
    }

    public final void destroy() {
        this.adWrapper.nativeAd.destroy();
    }
}
