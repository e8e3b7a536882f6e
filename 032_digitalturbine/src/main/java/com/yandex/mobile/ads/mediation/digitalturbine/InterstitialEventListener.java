package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

/**
 * Holds the Yandex interstitial listener and the error factory used to report
 * Digital Turbine interstitial events to the Yandex SDK.
 */

public final class InterstitialEventListener {
    // Yandex adListener for ad event forwarding
    public final MediatedInterstitialAdapterListener adListener;
    // Error factory for error creation
    public final AdapterErrorFactory errorFactory;

    /**
     * The session-based listeners read adListener and errorFactory from this object through the
     * session, so both must be non-null.
     */
    public InterstitialEventListener(
        @NonNull MediatedInterstitialAdapterListener adListener,
        @NonNull AdapterErrorFactory errorFactory) {
        this.adListener = adListener;
        this.errorFactory = errorFactory;
    }
}
