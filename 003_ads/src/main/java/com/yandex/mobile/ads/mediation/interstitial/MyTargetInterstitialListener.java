/*
 * Translates InterstitialAd SDK callbacks into calls on the mediation interstitial listener, and
 * records whether the load succeeded so the adapter can answer isLoaded.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedErrorFactory;

class MyTargetInterstitialListener implements InterstitialAd.InterstitialAdListener {

    @NonNull
    private final MediatedErrorFactory errorFactory;

    @NonNull
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    /**
     * Set only by onLoad and never reset; the adapter creates a fresh listener for each load, and
     * that is what clears the flag.
     */
    private boolean loaded;

    MyTargetInterstitialListener(@NonNull final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener,
                                 @NonNull final MediatedErrorFactory errorFactory) {
        this.listener = listener;
        this.errorFactory = errorFactory;
    }

    @Override
    public void onLoad(@Nullable InterstitialAd interstitialAd) {
        loaded = true;
        listener.onInterstitialLoaded();
    }

    @Override
    public void onNoAd(@Nullable String reason, @Nullable InterstitialAd interstitialAd) {
        // The SDK's reason text, possibly null, is wrapped together with a fixed no-fill
        // description.
        final AdRequestError adRequestError = errorFactory.createErrorWithReason("No fill", reason);
        listener.onInterstitialFailedToLoad(adRequestError);
    }

    @Override
    public void onClick(@Nullable InterstitialAd interstitialAd) {
        // A click is reported both as a click and as leaving the application, in that order.
        listener.onInterstitialClicked();
        listener.onInterstitialLeftApplication();
    }

    @Override
    public void onDismiss(@Nullable InterstitialAd interstitialAd) {
        listener.onInterstitialDismissed();
    }

    /**
     * Video completion is not forwarded to the mediation listener.
     */
    @Override
    public void onVideoCompleted(@Nullable InterstitialAd interstitialAd) {

    }

    @Override
    public void onDisplay(@Nullable InterstitialAd interstitialAd) {
        listener.onInterstitialShown();
    }

    boolean isLoaded() {
        return loaded;
    }
}
