/*
 * Forwards full-screen events of an app-open ad to the listener inside its AppOpenCallbackHolder.
 * Each override first calls the SDK superclass, then returns silently while callbackHolder is
 * null, so events that arrive before the holder is set are lost. A click is reported as a click
 * followed by leaving the application. A failure to show is mapped through GoogleErrorMapper and
 * reported as a failed load.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class AppOpenContentCallback extends FullScreenContentCallback {

    public AppOpenCallbackHolder callbackHolder;

    public AppOpenContentCallback() {}

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        final AppOpenCallbackHolder holder = this.callbackHolder;
        if (holder == null) {
            return;
        }

        final GoogleAppOpenListenerHolder listenerHolder = holder.listener;

        // Both notifications are sent on every click, the click first.
        listenerHolder.listener.onAppOpenAdClicked();
        listenerHolder.listener.onAppOpenAdLeftApplication();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        final AppOpenCallbackHolder holder = this.callbackHolder;
        if (holder == null) {
            return;
        }

        final GoogleAppOpenListenerHolder listenerHolder = holder.listener;
        listenerHolder.listener.onAppOpenAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);

        final AppOpenCallbackHolder holder = this.callbackHolder;
        if (holder == null) {
            return;
        }

        final GoogleAppOpenListenerHolder listenerHolder = holder.listener;

        // Only the numeric error code is kept; the SDK error's message and domain are not passed
        // on.
        final int errorCode = adError.getCode();
        final MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(errorCode);

        listenerHolder.listener.onAppOpenAdFailedToLoad(error);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        final AppOpenCallbackHolder holder = this.callbackHolder;
        if (holder == null) {
            return;
        }

        final GoogleAppOpenListenerHolder listenerHolder = holder.listener;

        listenerHolder.listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();

        final AppOpenCallbackHolder holder = this.callbackHolder;
        if (holder == null) {
            return;
        }

        final GoogleAppOpenListenerHolder listenerHolder = holder.listener;

        // onAppOpenAdShown follows the SDK's content-shown event; impressions arrive separately
        // through onAdImpression.
        listenerHolder.listener.onAppOpenAdShown();
    }
}
