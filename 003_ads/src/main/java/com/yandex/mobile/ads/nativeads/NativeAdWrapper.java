/*
 * Attaches an SDK native ad to a host native ad view. bindView inserts an SDK media view into the
 * binder's MediaView when one exists, then registers the whole view with the ad. unbindView undoes
 * both steps. The two calls belong together on the same binder, because unbindView finds the
 * inserted view by its fixed id.
 */
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.MediaAdView;
import com.yandex.mobile.ads.mediation.nativeads.MediaAdHelper;

public class NativeAdWrapper {

    // View id of the myTarget media view placed inside the MediaView
    private static final int MEDIA_AD_VIEW_ID = 2310;

    @NonNull
    private final NativeAd nativeAd;
    @NonNull
    private final MediaAdHelper mediaAdHelper;

    public NativeAdWrapper(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.mediaAdHelper = new MediaAdHelper();
    }

    public void bindView(@NonNull NativeAdViewBinder nativeAdViewBinder) {
        final View nativeAdView = nativeAdViewBinder.getNativeAdView();
        final MediaView mediaView = nativeAdViewBinder.getMediaView();

        if (mediaView != null) {
            // The media view is built from the ad view's context and fills the MediaView in both
            // dimensions.
            final MediaAdView adView = NativeViewsFactory.getMediaAdView(nativeAdView.getContext());
            // Tagging the view with the fixed id lets unbindView find this child later.
            adView.setId(MEDIA_AD_VIEW_ID);
            mediaView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Registration happens even without a MediaView, so the ad is still tied to the whole
        // view.
        nativeAd.registerView(nativeAdView);
    }

    public void unbindView(@NonNull NativeAdViewBinder nativeAdViewBinder) {
        // The ad is unregistered first, then the inserted media view is removed. A MediaView
        // without such a child is left untouched.
        nativeAd.unregisterView();

        MediaView mediaView = nativeAdViewBinder.getMediaView();
        if (mediaView != null) {
            View mediaAdView = mediaView.findViewById(MEDIA_AD_VIEW_ID);
            if (mediaAdView != null) {
                mediaView.removeView(mediaAdView);
            }
        }
    }
}
