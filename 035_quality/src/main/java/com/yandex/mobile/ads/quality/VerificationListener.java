package com.yandex.mobile.ads.quality;

import com.monetization.ads.quality.base.model.AdQualityVerificationError;
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdType;

import java.util.ArrayList;

// Receives the outcome of an ad quality verification.
public interface VerificationListener {

    /**
     * Called when verification was completed and the display may proceed.
     */
    void onVerified();

    /**
     * Called when ad verification fails with an error.
     *
     * @param error The verification error that occurred.
     */
    void onError(AdQualityVerificationError error);

    /**
     * Called when an ad is blocked.
     *
     * @param adObject Original ad object.
     * @param adType Type of the ad.
     * @param blockingReasons Main reasons for blocking the ad.
     * @param secondaryReasons Additional reasons for blocking the ad.
     */
    void onBlocked(
            Object adObject,
            AdQualityVerifierAdType adType,
            String adUnitId,
            int bidEcpmInCents,
            String creativeId,
            String bidNetworkName,
            ArrayList<String> blockingReasons,
            ArrayList<String> secondaryReasons,
            long timestamp);

    /**
     * Called when an ad should be blocked on display.
     *
     * @param adObject Original ad object.
     * @param adType Type of the ad.
     * @param blockingReasons Main reasons for blocking the ad.
     * @param secondaryReasons Additional reasons for blocking the ad.
     */
    void onShouldBlockOnDisplay(
            Object adObject,
            AdQualityVerifierAdType adType,
            String adUnitId,
            int bidEcpmInCents,
            String creativeId,
            String bidNetworkName,
            ArrayList<String> blockingReasons,
            ArrayList<String> secondaryReasons,
            long timestamp);
}
