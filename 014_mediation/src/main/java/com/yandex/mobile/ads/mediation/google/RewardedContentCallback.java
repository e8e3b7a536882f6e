/*
 * Forwards full-screen events of a rewarded ad to the listener inside a RewardedEarnedListener,
 * which here serves only as the shared holder. Each override calls the SDK superclass and then
 * does nothing while callbackHolder is null. A click is reported as a click followed by leaving
 * the application. A show failure is mapped from its code by GoogleErrorMapper and reported
 * through onRewardedAdFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class RewardedContentCallback extends FullScreenContentCallback {

    /**
     * In AdManagerRewardedLoader this is the same object passed to show as the reward listener, so
     * reward, load and full-screen events reach one listener holder.
     */
    public RewardedEarnedListener callbackHolder;

    public RewardedContentCallback() {}

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        final RewardedEarnedListener callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        final GoogleRewardedListenerHolder listenerHolder = callbackHolder.listener;

        listenerHolder.listener.onRewardedAdClicked();
        listenerHolder.listener.onRewardedAdLeftApplication();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        final RewardedEarnedListener callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        final GoogleRewardedListenerHolder listener = callbackHolder.listener;
        listener.listener.onRewardedAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);

        final RewardedEarnedListener callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        final GoogleRewardedListenerHolder listenerHolder = callbackHolder.listener;

        // Only the numeric code is mapped; the SDK error's message and domain are dropped.
        final int errorCode = adError.getCode();
        final MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(errorCode);

        listenerHolder.listener
                .onRewardedAdFailedToLoad(error);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        final RewardedEarnedListener callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        // Impressions go straight to onAdImpression, separately from onRewardedAdShown below.
        callbackHolder.listener.listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();

        final RewardedEarnedListener callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return;
        }

        final GoogleRewardedListenerHolder listener = callbackHolder.listener;
        listener.listener.onRewardedAdShown();
    }
}
