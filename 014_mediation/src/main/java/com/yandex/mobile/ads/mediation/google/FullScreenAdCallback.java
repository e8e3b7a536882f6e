/*
 * Relays AdMob full-screen events for a loaded interstitial to the mediation listener reached
 * through loadRequest. InterstitialAdapter creates this callback next to the load callback and
 * sets the same InterstitialLoadRequest on both before loading, so load and show events reach one
 * listener. Each handler calls the superclass first and then does nothing more if loadRequest is
 * null.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AdMob full-screen callback that forwards show and visit events to the mediation listener.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {

    /** Active mediation request consumed by the adapter callback. */
    @Nullable
    public InterstitialLoadRequest loadRequest;

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        super.onAdClicked();
        InterstitialLoadRequest pending = this.loadRequest;
        if (pending != null) {
            GoogleInterstitialListenerHolder listener = pending.listener;
            listener.listener.onInterstitialClicked();
            // A click is reported both as a click and as leaving the application, in that order.
            listener.listener.onInterstitialLeftApplication();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialLoadRequest pending = this.loadRequest;
        if (pending != null) {
            // Dismissal leaves loadRequest set, so later events still reach the same listener.
            pending.listener.listener.onInterstitialDismissed();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialLoadRequest pending = this.loadRequest;
        if (pending != null) {
            GoogleInterstitialListenerHolder listener = pending.listener;
            // A show failure is reported through the load-failure callback, with the AdMob code
            // mapped by GoogleErrorMapper.
            listener.listener.onInterstitialFailedToLoad(GoogleErrorMapper.fromErrorCode(adError.getCode()));
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        super.onAdImpression();
        InterstitialLoadRequest pending = this.loadRequest;
        if (pending != null) {
            // Impressions go to the listener's generic onAdImpression rather than an
            // interstitial-named method.
            pending.listener.listener.onAdImpression();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        InterstitialLoadRequest pending = this.loadRequest;
        if (pending != null) {
            pending.listener.listener.onInterstitialShown();
        }
    }
}
