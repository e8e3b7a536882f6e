/*
 * Builds a BannerView for a placement, attaches an AppnextBannerListener bound to the given
 * callback, and starts loading with autoplay on and the requested mute setting. The view is kept
 * in the bannerView field so it can be reached after loadBanner returns, and each call replaces
 * it.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;

public final class AppnextBannerLoader {
    public final BannerConfig bannerTracker;
    public final BannerSize bannerSize;
    public BannerView bannerView;
    public final Context context;

    public AppnextBannerLoader(Context context, BannerSize bannerSize, BannerConfig bannerTracker) {
        this.context = context;
        this.bannerSize = bannerSize;
        this.bannerTracker = bannerTracker;
    }

    public final void loadBanner(String placementId, Boolean consent, boolean muted, BannerLoadCallback callback) {
        bannerTracker.getClass();
        BannerView bannerView = new BannerView(context);
        bannerView.setPlacementId(placementId);
        bannerView.setBannerSize(bannerSize);
        this.bannerView = bannerView;
        AppnextBannerListener listener = new AppnextBannerListener(callback, bannerView);
        // Consent is sent as text, so a null Boolean becomes the string "null".
        bannerView.setParams("consent", String.valueOf(consent));
        // The listener is attached before loadAd so that events from this load reach the callback.
        bannerView.setBannerListener(listener);
        bannerView.loadAd(new BannerAdRequest().setAutoPlay(true).setMute(muted));
    }
}
