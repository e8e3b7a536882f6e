/*
 * Receives the SDK's Ad Manager interstitial load result and passes it on through an
 * InterstitialCallbackHolder, ignoring it while the holder is null. A failure is mapped from its
 * error code by GoogleErrorMapper. A success first goes to the holder's loaded handler.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public InterstitialCallbackHolder callbackHolder;

    public InterstitialLoadCallback() {}

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        final InterstitialCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        final GoogleInterstitialListenerHolder listener = callbackHolder.listener;

        final MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(loadAdError.getCode());

        listener.listener.onInterstitialFailedToLoad(error);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        super.onAdLoaded(ad);

        final InterstitialCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        // The handler gets the ad before onInterstitialLoaded fires, so the listener hears of the
        // load only after the ad has been handed over.
        callbackHolder.onLoaded.invoke(ad);

        callbackHolder.listener.listener.onInterstitialLoaded();
    }
}
