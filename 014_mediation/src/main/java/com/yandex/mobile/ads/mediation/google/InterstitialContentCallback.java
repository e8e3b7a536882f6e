/*
 * Forwards full-screen events of an interstitial to the listener inside its
 * InterstitialCallbackHolder. Each override calls the SDK superclass first and then does nothing
 * while callbackHolder is null. A click becomes a click followed by leaving the application. A
 * show failure is mapped from its code by GoogleErrorMapper and reported through
 * onInterstitialFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class InterstitialContentCallback extends FullScreenContentCallback {

    public InterstitialCallbackHolder callbackHolder;

    public InterstitialContentCallback() {}

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        final InterstitialCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        // Both notifications are sent for each click, the click first.
        callbackHolder.listener.listener.onInterstitialClicked();
        callbackHolder.listener.listener.onInterstitialLeftApplication();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        final InterstitialCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        callbackHolder.listener.listener.onInterstitialDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);

        final InterstitialCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        final GoogleInterstitialListenerHolder listener = callbackHolder.listener;

        // Only the numeric code reaches the mapper; the message and domain of the SDK error are
        // not passed on.
        final MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(adError.getCode());

        listener.listener.onInterstitialFailedToLoad(error);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        final InterstitialCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        callbackHolder.listener.listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();

        final InterstitialCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        // Shown and impression are separate notifications; this one follows the SDK's
        // content-shown event, not the impression.
        callbackHolder.listener.listener.onInterstitialShown();
    }
}
