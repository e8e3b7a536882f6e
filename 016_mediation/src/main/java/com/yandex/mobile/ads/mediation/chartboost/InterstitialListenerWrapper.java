/*
 * Adapts interstitial loader events to the mediation interstitial listener with one call per
 * event, converting Chartboost error codes on failure.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialListenerWrapper {

    @NotNull
    public final MediatedErrorMapper errorMapper;

    @NotNull
    public final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    public InterstitialListenerWrapper(
            @NotNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener,
            @NotNull MediatedErrorMapper errorMapper
    ) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    public final void notifyLoaded() {
        listener.onInterstitialLoaded();
    }

    public final void notifyClicked() {
        listener.onInterstitialClicked();
    }

    public final void notifyLeftApplication() {
        listener.onInterstitialLeftApplication();
    }

    /**
     * Reported as a load failure through fromChartboostError. INTERNET_UNAVAILABLE,
     * NETWORK_FAILURE and ASSET_DOWNLOAD_FAILURE become code 3, NO_AD_FOUND becomes code 4 and
     * anything else code 1. A null message becomes Unknown reason.
     */
    public final void notifyFailed(int code, @Nullable String message) {
        listener.onInterstitialFailedToLoad(MediatedErrorMapper.fromChartboostError(code, message));
    }

    public final void notifyShown() {
        listener.onInterstitialShown();
    }
}
