/*
 * Presents a loaded native ad to the mediation SDK. Binding adds the network's media and AdChoices
 * views to the provider's media container and hands the rest to NativeAdBinder. Unbinding
 * unregisters the views from the native handler and removes the added views. Bind and unbind find
 * each other's views through two fixed ids, and destroy releases the native handler.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NativeAdWrapper implements MediatedNativeAd {

    /**
     * The binder used by destroy; bindNativeAd and unbindNativeAd go through
     * nativeBindings.nativeAdBinder instead.
     */
    public final NativeAdBinder nativeAdBinder;
    public final MediatedNativeAdAssets nativeAdAssets;
    public final NativeBindingComponents nativeBindings;

    public NativeAdWrapper(NativeAdBinder nativeAdBinder,
                            MediatedNativeAdAssets nativeAdAssets,
                            NativeBindingComponents nativeBindings) {
        this.nativeAdBinder = nativeAdBinder;
        this.nativeAdAssets = nativeAdAssets;
        this.nativeBindings = nativeBindings;
    }

    @Override
    public MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return nativeAdAssets;
    }

    @Override
    public void bindNativeAd(MediatedNativeAdViewProvider viewProvider) {
        NativeBindingComponents nativeBindings = this.nativeBindings;
        NativeAdBinder mintegralNativeAd = nativeBindings.nativeAdBinder;

        // Both added views are created with the native ad view's context.
        Context nativeContext = viewProvider.getNativeAdView().getContext();
        View mediaView = mintegralNativeAd.mediaViewWrapper.createView(nativeContext);
        ViewGroup mediaViewGroup = viewProvider.getMediaView();
        // Without a media container, neither the media view nor AdChoices is added, but the binder
        // below still runs.
        if (mediaViewGroup != null) {
            // Fixed ids let unbindNativeAd find and remove the added views.
            mediaView.setId(2310);
            // The media view fills its container. AdChoices is added second, so the FrameLayout
            // draws it above the media, in the top-left corner.
            mediaViewGroup.addView(mediaView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            View adChoicesView = mintegralNativeAd.adChoiceWrapper.createView(nativeContext);

            adChoicesView.setId(2311);
            mediaViewGroup.addView(adChoicesView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.LEFT));
        }

        // The binder receives the view provider wrapped in a holder, not the provider itself.
        NativeViewProviderHolder viewBinder = new NativeViewProviderHolder(viewProvider);
        nativeBindings.nativeAdBinder.bindNativeAd(viewBinder);
    }

    @Override
    public void unbindNativeAd(MediatedNativeAdViewProvider viewProvider) {
        NativeAdBinder binder = nativeBindings.nativeAdBinder;
        MintegralNativeHandler handler = binder.nativeHandler;
        View rootView = viewProvider.getNativeAdView();
        // listOfNotNull drops absent views, so the handler gets only the views the layout
        // provides. The root ad view is both the first argument and the last list entry.
        List<View> clickableViews = CollectionsKt.listOfNotNull(new View[]{
                viewProvider.getBodyView(),
                viewProvider.getCallToActionView(),
                viewProvider.getDomainView(),
                viewProvider.getIconView(),
                viewProvider.getMediaView(),
                viewProvider.getReviewCountView(),
                viewProvider.getTitleView(),
                viewProvider.getNativeAdView()
        });

        handler.unregisterView(rootView, clickableViews, binder.campaign);
        // Clears the wrappers' cached views after unregistering, so the network is no longer
        // tracking these views.
        binder.mediaViewWrapper.cachedView = null;
        binder.adChoiceWrapper.cachedView = null;

        View feedbackView = viewProvider.getFeedbackView();
        if (feedbackView != null) {
            // Removing the click listener stops the feedback view from reacting to taps after
            // unbinding.
            feedbackView.setOnClickListener(null);
        }

        FrameLayout mediaViewGroup = viewProvider.getMediaView();
        if (mediaViewGroup != null) {
            // The lookup uses the id set in bindNativeAd. If binding ran without a media
            // container, nothing is found and nothing is removed.
            View mediaView = mediaViewGroup.findViewById(2310);
            if (mediaView != null) {
                mediaViewGroup.removeView(mediaView);
            }
        }

        // AdChoices was added to the media container, so it is removed from there.
        FrameLayout nativeView = mediaViewGroup;

        if (nativeView != null) {
            View adChoiceView = nativeView.findViewById(2311);
            if (adChoiceView != null) {
                nativeView.removeView(adChoiceView);
            }
        }
    }

    @Override
    public void destroy() {
        // Releases the handler reached through the nativeAdBinder field passed to the constructor.
        this.nativeAdBinder.nativeHandler.release();
    }
}
