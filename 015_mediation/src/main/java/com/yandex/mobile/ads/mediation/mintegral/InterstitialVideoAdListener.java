/*
 * Translates the SDK's interstitial video callbacks into calls on the mediation listener held by
 * an InterstitialLoadContext. Video load success and failure, show, click and close are forwarded.
 * End card, video complete, plain load success, show failure and reward-close events are received
 * and ignored. One SDK show callback produces both a shown and an impression event, and one click
 * produces both a clicked and a left-application event.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class InterstitialVideoAdListener implements InterstitialVideoListener {

    public final InterstitialLoadContext adCallback;

    public InterstitialVideoAdListener(InterstitialLoadContext interstitialLoadContext) {
        this.adCallback = interstitialLoadContext;
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // Dismissal is reported on every close; the reward info is not examined.
        this.adCallback.listener.onInterstitialDismissed();
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onAdShow(MBridgeIds mBridgeIds) {
        this.adCallback.listener.onInterstitialShown();
        this.adCallback.listener.onAdImpression();
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onShowFail(MBridgeIds mBridgeIds, String str) {
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        this.adCallback.listener.onInterstitialClicked();
        this.adCallback.listener.onInterstitialLeftApplication();
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String str) {
        // The SDK may pass no message, so a fixed fallback keeps the error text non-null.
        if (str == null) {
            str = "Failed to load ad";
        }
        // All load failures share code 2, so only the message tells them apart.
        MediatedAdRequestError error = new MediatedAdRequestError(2, str);
        this.adCallback.listener.onInterstitialFailedToLoad(error);
    }

    @Override // com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // Readiness is reported on video load success, not on the earlier onLoadSuccess callback,
        // which is ignored.
        this.adCallback.listener.onInterstitialLoaded();
    }
}
