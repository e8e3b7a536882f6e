/*
 * Forwards the SDK's banner callbacks to the mediation banner listener reached through a
 * BannerEventWrapper. Click, leave-app, load result and impression are forwarded. Full-screen open
 * and close and banner close are ignored. Load success hands over the banner view the listener was
 * built with.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class MintegralBannerListener implements BannerAdListener {

    public final MBBannerView bannerView;
    public final BannerEventWrapper listener;

    public MintegralBannerListener(MBBannerView mBBannerView, BannerEventWrapper bannerEventWrapper) {
        this.bannerView = mBBannerView;
        this.listener = bannerEventWrapper;
    }

    @Override // com.mbridge.msdk.out.BannerAdListener
    public final void closeFullScreen(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.out.BannerAdListener
    public final void onCloseBanner(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.out.BannerAdListener
    public final void onClick(MBridgeIds mBridgeIds) {
        this.listener.listener.onAdClicked();
    }

    @Override // com.mbridge.msdk.out.BannerAdListener
    public final void onLeaveApp(MBridgeIds mBridgeIds) {
        this.listener.listener.onAdLeftApplication();
    }

    @Override // com.mbridge.msdk.out.BannerAdListener
    public final void onLoadFailed(MBridgeIds mBridgeIds, String str) {
        // A null SDK message is replaced by a fixed fallback so the error always carries text, and
        // the failure is reported with code 2.
        if (str == null) {
            str = "Failed to load ad";
        }
        MediatedAdRequestError error = new MediatedAdRequestError(2, str);
        this.listener.listener.onAdFailedToLoad(error);
    }

    @Override // com.mbridge.msdk.out.BannerAdListener
    public final void onLoadSuccessed(MBridgeIds mBridgeIds) {
        // Passes the view given at construction, not anything from the SDK callback, so the
        // listener has to be built for the same banner view that is loading.
        this.listener.listener.onAdLoaded(this.bannerView);
    }

    @Override // com.mbridge.msdk.out.BannerAdListener
    public final void onLogImpression(MBridgeIds mBridgeIds) {
        // Impressions come from the SDK's impression log callback, not from load success, so a
        // loaded banner that is never shown reports none.
        this.listener.listener.onAdImpression();
    }

    @Override // com.mbridge.msdk.out.BannerAdListener
    public final void showFullScreen(MBridgeIds mBridgeIds) {
    }
}
