// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the asset views of a native ad: a tap on one reports a click, and the ad's impression is recorded once it is on screen. */
public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public View getPriceView() { return priceView; }
    public void setPriceView(View view) { priceView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View view) { storeView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public MediaView getMediaView() { return mediaView; }
    /**
     * Unlike the SDK, the media view is not filled with the ad's media; it stays empty.
     */
    public void setMediaView(MediaView view) { mediaView = view; }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        for (View view : new View[] {headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView, mediaView}) {
            if (view != null) view.setOnClickListener(v -> ad.recordClick());
        }
        // The impression counts as soon as the view is attached, with no check of how much of it
        // is visible.
        if (isAttachedToWindow()) ad.recordImpression();
    }

    public void destroy() {
        for (View view : new View[] {headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView, mediaView}) {
            if (view != null) view.setOnClickListener(null);
        }
        nativeAd = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) nativeAd.recordImpression();
    }
}
