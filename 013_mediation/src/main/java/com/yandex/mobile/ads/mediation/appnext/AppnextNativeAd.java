/*
 * Wraps one Appnext native ad as a mediated native ad for the host. bindNativeAd creates Appnext's
 * own ad view and media view, puts them into the host's media frame under a fixed id, attaches
 * them to the NativeAd and registers the host's views as clickable. unbindNativeAd reverses this:
 * it finds the container by that id, removes it, clears the view references and destroys the media
 * view. destroy releases the underlying NativeAd.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;

import kotlin.collections.CollectionsKt;

public final class AppnextNativeAd implements MediatedNativeAd {

    /**
     * destroy uses this field, while bind and unbind go through binding.nativeAd instead.
     */
    public final AppnextNativeAdAssetsFactory nativeAd;
    public final NativeAdBinding binding;
    public final MediatedNativeAdAssets mediatedAssets;

    public AppnextNativeAd(
            AppnextNativeAdAssetsFactory nativeAd,
            NativeAdBinding binding,
            MediatedNativeAdAssets mediatedAssets
    ) {
        this.nativeAd = nativeAd;
        this.binding = binding;
        this.mediatedAssets = mediatedAssets;
    }

    @Override
    public final MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return mediatedAssets;
    }

    @Override
    public final void bindNativeAd(MediatedNativeAdViewProvider viewProvider) {
        var adBinding = binding;
        adBinding.getClass();
        View nativeAdView = viewProvider.getNativeAdView();

        FrameLayout providerMediaView = viewProvider.getMediaView();
        // Without a host media frame no Appnext views are created here, and the setters below read
        // the factories' view fields as they stand.
        if (providerMediaView != null) {
            // Both views are created with the context of the host's native ad view.
            ViewGroup container = (ViewGroup) adBinding
                    .nativeAd.adView.createView(nativeAdView.getContext());

            View mediaContent = adBinding.nativeAd.mediaView.createView(nativeAdView.getContext());
            adBinding.viewBinder.getClass();

            // 2310 is the id unbindNativeAd searches for; the two must stay equal or the container
            // is never removed.
            container.setId(2310); // Looked up again by this id on unbind
            var layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            // The media content sits inside the container, and the container fills the host frame
            // through MATCH_PARENT in both directions.
            container.addView(mediaContent);

            providerMediaView.addView(container, layoutParams);
            // The frame is made visible only on this path, where content was added to it.
            providerMediaView.setVisibility(View.VISIBLE);
        }

        var assets = adBinding.nativeAd;
        // Hands the views kept by the factories to the NativeAd; the casts require that those
        // views are Appnext's NativeAdView and MediaView, or a ClassCastException is thrown.
        assets.nativeAd.setNativeAdView((NativeAdView)assets.adView.view);
        assets.nativeAd.setMediaView((MediaView)assets.mediaView.view);

        NativeAd nativeAdRect = assets.nativeAd;

        TextView titleView = viewProvider.getTitleView();
        ImageView iconView = viewProvider.getIconView();
        TextView bodyView = viewProvider.getBodyView();
        TextView callToActionView = viewProvider.getCallToActionView();
        FrameLayout mediaView = viewProvider.getMediaView();
        View adView = viewProvider.getNativeAdView();

        // Registers six host views, the media frame and the whole ad view among them.
        nativeAdRect.registerClickableViews(CollectionsKt.listOf(new View[]{titleView, iconView, bodyView, callToActionView, mediaView, adView}));
    }

    /**
     * Undoes bindNativeAd in order: container removal, dropping the factories' view references,
     * destroying the media view, then detaching the ad view.
     */
    public final void unbindNativeAd(MediatedNativeAdViewProvider viewProvider) {
        var adBinding = binding;
        adBinding.getClass();
        FrameLayout providerMediaView = viewProvider.getMediaView();
        if (providerMediaView != null) {
            adBinding.viewBinder.getClass();

            // Finds the container added during bind by its fixed id; when none is found, for
            // example after an earlier unbind, removal is skipped.
            View container = providerMediaView.findViewById(2310);
            if (container != null) {
                providerMediaView.removeView(container);
            }
        }

        var assets = adBinding.nativeAd;

        // Clears the factories' view references so they no longer hold the removed views.
        assets.adView.view = null;
        assets.mediaView.view = null;

        // The media view is read back from the NativeAd and destroyed only if one is set.
        var mediaView = assets.nativeAd.getMediaView();
        if (mediaView != null) {
            mediaView.destroy();
        }

        assets.nativeAd.setNativeAdView((NativeAdView) null);
    }

    @Override
    public final void destroy() {
        // Releases the NativeAd from the nativeAd field, whether or not unbindNativeAd ran.
        nativeAd.nativeAd.destroy();
    }
}
