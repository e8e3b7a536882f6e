/*
 * Receives the SDK's app-open load result and passes it on through an AppOpenCallbackHolder, doing
 * nothing while the holder is null. A failure is mapped from its error code by GoogleErrorMapper.
 * A success first hands the ad to the holder's loaded handler.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class AppOpenLoadCallback extends AppOpenAdLoadCallback {

    public AppOpenCallbackHolder callbackHolder;

    public AppOpenLoadCallback() {}

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        final AppOpenCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        final GoogleAppOpenListenerHolder listenerHolder = callbackHolder.listener;

        final int errorCode = loadAdError.getCode();
        final MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(errorCode);

        listenerHolder.listener.onAppOpenAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);

        final AppOpenCallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        // The handler runs before onAppOpenAdLoaded, so the ad has already been handed over when
        // the listener is told the load succeeded.
        callbackHolder.onLoaded.invoke(ad);

        final GoogleAppOpenListenerHolder holder = callbackHolder.listener;
        holder.listener.onAppOpenAdLoaded();
    }
}
