/*
 * Translates interstitial SDK callbacks into calls on the mediation rewarded-ad listener, and
 * records whether a load succeeded so the adapter can answer isLoaded. Each SDK event maps to one
 * or two adapter callbacks, and the interstitialAd arguments are never read.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedErrorFactory;

class MyTargetRewardedAdListener implements InterstitialAd.InterstitialAdListener {

    @NonNull
    private final MediatedRewardedAdapterListener adapterListener;
    @NonNull
    private final MediatedErrorFactory errorFactory;
    /**
     * Set only by onLoad and never reset, so a later no-fill or dismissal leaves it true; each new
     * listener starts false.
     */
    private boolean loaded;

    MyTargetRewardedAdListener(@NonNull MediatedRewardedAdapterListener adapterListener,
                               @NonNull MediatedErrorFactory errorFactory) {
        this.adapterListener = adapterListener;
        this.errorFactory = errorFactory;
    }

    @Override
    public void onLoad(@Nullable InterstitialAd interstitialAd) {
        loaded = true;
        adapterListener.onRewardedAdLoaded();
    }

    @Override
    public void onNoAd(@Nullable String reason, @Nullable InterstitialAd interstitialAd) {
        // Wraps the SDK's nullable reason under a fixed "No fill" description; the loaded flag is
        // left unchanged.
        final AdRequestError error = errorFactory.createErrorWithReason("No fill", reason);
        adapterListener.onRewardedAdFailedToLoad(error);
    }

    @Override
    public void onClick(@Nullable InterstitialAd interstitialAd) {
        // A click is reported both as a click and as leaving the application, in that order.
        adapterListener.onRewardedAdClicked();
        adapterListener.onRewardedAdLeftApplication();
    }

    @Override
    public void onDismiss(@Nullable InterstitialAd interstitialAd) {
        adapterListener.onRewardedAdDismissed();
    }

    @Override
    public void onVideoCompleted(@Nullable InterstitialAd interstitialAd) {
        // Completing the video grants the reward; null passes no reward details.
        adapterListener.onRewarded(null);
    }

    @Override
    public void onDisplay(@Nullable InterstitialAd interstitialAd) {
        adapterListener.onRewardedAdShown();
    }

    boolean isLoaded() {
        return loaded;
    }
}
