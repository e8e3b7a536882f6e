package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.monetization.ads.base.utils.ViewExtensionsKt;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;
import com.monetization.ads.nativeads.CustomizableMediaView;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a Google native ad to the host's views: the Google NativeAdView takes the host's asset
 * views, the Google MediaView sits in an aspect-ratio container inside the host's media view, and
 * the host's ad view is wrapped so that the NativeAdView covers it.
 */
public final class GoogleMediatedNativeAd implements MediatedNativeAd {
    /** Unbinding finds the media container by this id. */
    public static final int MEDIA_CONTAINER_ID = 2310;

    public final NativeAdViewFactory viewFactory;
    public final MediatedNativeAdAssets assets;
    public final int gravity;

    public GoogleMediatedNativeAd(NativeAdViewFactory viewFactory, MediatedNativeAdAssets assets, int gravity) {
        this.viewFactory = viewFactory;
        this.assets = assets;
        this.gravity = gravity;
    }

    @NotNull
    @Override
    public MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return assets;
    }

    @Override
    public void bindNativeAd(@NotNull MediatedNativeAdViewProvider viewProvider) {
        View adView = viewProvider.getNativeAdView();
        Context context = adView.getContext();
        NativeAd nativeAd = viewFactory.nativeAd;
        NativeAdView nativeAdView = (NativeAdView) viewFactory.nativeAdViewProvider.createView(context);
        nativeAdView.setHeadlineView(viewProvider.getTitleView());
        nativeAdView.setBodyView(viewProvider.getBodyView());
        nativeAdView.setCallToActionView(viewProvider.getCallToActionView());
        nativeAdView.setIconView(viewProvider.getIconView());
        nativeAdView.setPriceView(viewProvider.getPriceView());
        nativeAdView.setStarRatingView(viewProvider.getRatingView());
        // One domain view serves as the store when the ad has one, otherwise as the advertiser.
        if (nativeAd.getStore() != null) {
            nativeAdView.setStoreView(viewProvider.getDomainView());
        } else {
            nativeAdView.setAdvertiserView(viewProvider.getDomainView());
        }
        CustomizableMediaView hostMediaView = viewProvider.getMediaView();
        if (hostMediaView != null) {
            MediaView mediaView = (MediaView) viewFactory.mediaViewProvider.createView(context);
            ViewExtensionsKt.removeSelfFromParent(mediaView);
            AspectRatioFrameLayout container = new AspectRatioFrameLayout(context, getAspectRatio(nativeAd));
            container.setId(MEDIA_CONTAINER_ID);
            container.addView(mediaView, matchParent());
            hostMediaView.addView(container, matchParent());
            nativeAdView.setMediaView(mediaView);
        }
        ViewExtensionsKt.removeSelfFromParent(nativeAdView);
        if (adView instanceof FrameLayout) {
            // A FrameLayout keeps its children; the NativeAdView is laid over them.
            FrameLayout.LayoutParams params = matchParent();
            params.gravity = gravity;
            ((FrameLayout) adView).addView(nativeAdView, params);
        } else if (adView.getParent() instanceof ViewGroup) {
            // Any other view moves into the NativeAdView, which a wrapper puts in its old place.
            ViewGroup parent = (ViewGroup) adView.getParent();
            int index = parent.indexOfChild(adView);
            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
            parent.removeView(adView);
            nativeAdView.addView(adView, matchParent());
            VisibilityFixFrameLayout wrapper = new VisibilityFixFrameLayout(context);
            wrapper.addView(nativeAdView, matchParent());
            parent.addView(wrapper, index, layoutParams);
        }
        nativeAdView.setNativeAd(nativeAd);
        // Clicks count on the asset views only, not on the container.
        nativeAdView.setClickable(false);
    }

    /**
     * Undoes bindNativeAd: the media container leaves the host's media view and a wrapped ad view
     * goes back to its old place.
     */
    @Override
    public void unbindNativeAd(@NotNull MediatedNativeAdViewProvider viewProvider) {
        View adView = viewProvider.getNativeAdView();
        CustomizableMediaView hostMediaView = viewProvider.getMediaView();
        View container = hostMediaView != null ? hostMediaView.findViewById(MEDIA_CONTAINER_ID) : null;
        if (container != null) {
            hostMediaView.removeView(container);
        }
        NativeAdView nativeAdView = (NativeAdView) viewFactory.nativeAdViewProvider.createView(adView.getContext());
        nativeAdView.destroy();
        ViewParent wrapper = nativeAdView.getParent();
        if (adView.getParent() == nativeAdView && wrapper instanceof VisibilityFixFrameLayout
                && wrapper.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) wrapper.getParent();
            int index = parent.indexOfChild((View) wrapper);
            ViewGroup.LayoutParams layoutParams = ((View) wrapper).getLayoutParams();
            nativeAdView.removeView(adView);
            parent.removeView((View) wrapper);
            parent.addView(adView, index, layoutParams);
        }
        ViewExtensionsKt.removeSelfFromParent(nativeAdView);
    }

    @Override
    public void destroy() {
        viewFactory.nativeAd.destroy();
    }

    /**
     * A video's own ratio comes first, then the first image's size; 0 lets the container fall back
     * to its default.
     */
    static float getAspectRatio(NativeAd nativeAd) {
        MediaContent mediaContent = nativeAd.getMediaContent();
        if (mediaContent != null && mediaContent.hasVideoContent()) {
            return mediaContent.getAspectRatio();
        }
        Drawable drawable = nativeAd.getImages() != null && !nativeAd.getImages().isEmpty()
                ? nativeAd.getImages().get(0).getDrawable() : null;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        }
        return 0f;
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }
}
