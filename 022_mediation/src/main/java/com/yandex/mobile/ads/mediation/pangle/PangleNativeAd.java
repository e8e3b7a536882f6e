/*
 * Wraps an SDK native ad for mediation. bindNativeAd puts the SDK media view into the provided
 * media container. It then registers the title, body, call-to-action and icon views for
 * interaction twice: for the ad held by bindingHelper and for pangleAd. unbindNativeAd clears both
 * wrappers' cached media views and removes the inserted view by its id. The assets are fixed at
 * construction and returned as they are.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;

import java.util.ArrayList;
import java.util.List;

public final class PangleNativeAd implements MediatedNativeAd {
    /**
     * Holds a tracker and a native ad object. The interaction step and unbindNativeAd cast that
     * object without a check, so anything other than a PangleNativeAdWrapper throws
     * ClassCastException there.
     */
    public final NativeAdImpressionTracker bindingHelper;
    public final PangleNativeAdWrapper pangleAd;
    public final MediatedNativeAdAssets assets;

    public PangleNativeAd(PangleNativeAdWrapper pangleAd, MediatedNativeAdAssets assets, NativeAdImpressionTracker bindingHelper) {
        this.pangleAd = pangleAd;
        this.assets = assets;
        this.bindingHelper = bindingHelper;
    }

    @Override
    public final MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return this.assets;
    }

    @Override
    public final void bindNativeAd(MediatedNativeAdViewProvider viewProvider) {
        NativeAdImpressionTracker bindingHelper = this.bindingHelper;
        bindingHelper.getClass();
        View nativeAdView = viewProvider.getNativeAdView();
        ViewGroup mediaView = viewProvider.getMediaView();
        // With no media container from the provider, nothing is inserted, but interaction
        // registration below still runs.
        if (mediaView != null) {
            Context context = nativeAdView.getContext();
            PangleNativeAdWrapper nativeAdWrapper = bindingHelper.nativeAd instanceof PangleNativeAdWrapper ? (PangleNativeAdWrapper) bindingHelper.nativeAd : null;
            PangleCachedView mediaViewFactory = nativeAdWrapper != null ? nativeAdWrapper.mediaViewProvider : null;
            // A null anywhere along the wrapper, provider or created-view chain skips insertion.
            View mediaContainerView = mediaViewFactory != null ? mediaViewFactory.createView(context) : null;
            if (mediaContainerView != null) {
                bindingHelper.tracker.getClass();
                ViewParent parent = mediaContainerView.getParent();
                ViewGroup previousParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                // Android throws IllegalStateException when you add a view that already has a
                // parent, so a view still attached elsewhere is detached first.
                if (previousParent != null) {
                    previousParent.removeView(mediaContainerView);
                }
                // id used to find and remove this view again on unbind
                mediaContainerView.setId(2310);
                // The inserted view fills the container in both width and height.
                mediaView.addView(mediaContainerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        PangleNativeAdWrapper trackedAdWrapper = (PangleNativeAdWrapper) bindingHelper.nativeAd;
        trackedAdWrapper.getClass();
        View trackedAdView = viewProvider.getNativeAdView();
        // Registration needs the root ad view to be a ViewGroup; any other view type skips this
        // step.
        ViewGroup trackedAdGroup = trackedAdView instanceof ViewGroup ? (ViewGroup) trackedAdView : null;
        if (trackedAdGroup != null) {
            // The clickable list is ordered title, body, call to action, icon, leaving out null
            // views; a provider that returns only nulls gives an empty list.
            List<View> clickableViews = new ArrayList<>();
            TextView titleView = viewProvider.getTitleView();
            if (titleView != null) {
                clickableViews.add(titleView);
            }
            TextView bodyView = viewProvider.getBodyView();
            if (bodyView != null) {
                clickableViews.add(bodyView);
            }
            TextView callToActionView = viewProvider.getCallToActionView();
            if (callToActionView != null) {
                clickableViews.add(callToActionView);
            }
            ImageView iconView = viewProvider.getIconView();
            if (iconView != null) {
                clickableViews.add(iconView);
            }
            // The two null arguments go straight to the SDK's registerViewForInteraction; the
            // listener wraps this same wrapper.
            trackedAdWrapper.nativeAd.registerViewForInteraction(trackedAdGroup, clickableViews, null, null, new PangleNativeInteractionListener(trackedAdWrapper));
        }

        // The same registration is repeated for pangleAd, with a list built the same way.
        PangleNativeAdWrapper nativeAdWrapper = this.pangleAd;
        nativeAdWrapper.getClass();
        View adView = viewProvider.getNativeAdView();
        ViewGroup nativeAdWrapper0 = adView instanceof ViewGroup ? (ViewGroup) adView : null;
        if (nativeAdWrapper0 != null) {
            List<View> nativeAdViews = new ArrayList<>();
            TextView titleView = viewProvider.getTitleView();
            if (titleView != null) {
                nativeAdViews.add(titleView);
            }
            TextView bodyView = viewProvider.getBodyView();
            if (bodyView != null) {
                nativeAdViews.add(bodyView);
            }
            TextView callToActionView = viewProvider.getCallToActionView();
            if (callToActionView != null) {
                nativeAdViews.add(callToActionView);
            }
            ImageView iconView = viewProvider.getIconView();
            if (iconView != null) {
                nativeAdViews.add(iconView);
            }
            nativeAdWrapper.nativeAd.registerViewForInteraction(nativeAdWrapper0, nativeAdViews, null, null, new PangleNativeInteractionListener(nativeAdWrapper));
        }
    }

    @Override
    public final void unbindNativeAd(MediatedNativeAdViewProvider viewProvider) {
        // Clears the cached media view on both wrappers. The cast throws before any view is
        // removed if bindingHelper's ad is not a wrapper.
        NativeAdImpressionTracker bindingHelper = this.bindingHelper;
        ((PangleNativeAdWrapper) bindingHelper.nativeAd).mediaViewProvider.cachedView = null;
        FrameLayout mediaView = viewProvider.getMediaView();
        if (mediaView != null) {
            bindingHelper.tracker.getClass();
            // Looks up the view inserted during bind by the same id; if none is found, nothing is
            // removed.
            View mediaContainerView = mediaView.findViewById(2310);
            if (mediaContainerView != null) {
                mediaView.removeView(mediaContainerView);
            }
        }
        this.pangleAd.mediaViewProvider.cachedView = null;
    }

    @Override
    public void destroy() {
        // Only null-checks pangleAd; nothing is released here.
        this.pangleAd.getClass();
    }
}
