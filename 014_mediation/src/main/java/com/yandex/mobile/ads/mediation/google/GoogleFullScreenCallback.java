/*
 * Forwards Google full-screen content events for a rewarded ad to the mediation rewarded listener,
 * reached through rewardedListener.callbacks.listener. GoogleRewardedAdLoader.load sets
 * rewardedListener before it starts the load. While that field is null, every event is dropped
 * after the super call.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class GoogleFullScreenCallback extends FullScreenContentCallback {
    public GoogleRewardedEarnedListener rewardedListener;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        GoogleRewardedEarnedListener listener = this.rewardedListener;
        if (listener != null) {
            // One click is reported as two events, a click and then leaving the application, in
            // that order.
            listener.callbacks.listener.onRewardedAdClicked();
            listener.callbacks.listener.onRewardedAdLeftApplication();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        GoogleRewardedEarnedListener listener = this.rewardedListener;
        if (listener != null) {
            listener.callbacks.listener.onRewardedAdDismissed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        GoogleRewardedEarnedListener listener = this.rewardedListener;
        if (listener != null) {
            GoogleRewardedListenerHolder callbacks = listener.callbacks;
            // A show failure goes to the load-failure callback, with the Google code mapped by
            // GoogleErrorMapper; for example, code 3 becomes mediation code 4 "No fill", and
            // unknown codes become code 1.
            MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(adError.getCode());
            callbacks.listener.onRewardedAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        GoogleRewardedEarnedListener listener = this.rewardedListener;
        if (listener != null) {
            // The impression is reported to the mediation listener directly, since it is not
            // tracked automatically in this path.
            listener.callbacks.listener.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        GoogleRewardedEarnedListener listener = this.rewardedListener;
        if (listener != null) {
            listener.callbacks.listener.onRewardedAdShown();
        }
    }
}
