/*
 * Keeps the current verification state in a single MutableStateFlow that starts at NotStarted.
 * Each listener callback replaces the value with the matching state. For both kinds of block, only
 * the two reason lists are kept; the ad object, type, unit id, bid, creative, network and
 * timestamp are dropped.
 */
package com.yandex.mobile.ads.quality;

import com.monetization.ads.quality.base.model.AdQualityVerificationBlockingReasons;
import com.monetization.ads.quality.base.model.AdQualityVerificationError;
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdType;
import com.monetization.ads.quality.base.state.AdQualityVerificationState;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Publishes each verification outcome as the current verification state.
public final class VerificationStateHolder implements VerificationListener {
    /**
     * Written by this class and by VerificationResumer.
     */
    public final MutableStateFlow state;
    /**
     * Same flow object as state; VerificationResumer hands this one to snapshots, so writers and
     * readers always share one value.
     */
    public final MutableStateFlow stateFlow;

    public VerificationStateHolder() {
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(
                AdQualityVerificationState.NotStarted.INSTANCE);
        this.state = mutableStateFlow;
        this.stateFlow = mutableStateFlow;
    }

    public final void onVerified() {
        // A StateFlow skips values equal to the current one, so a repeated Verified gives
        // collectors no second emission.
        this.state.setValue(AdQualityVerificationState.Verified.INSTANCE);
    }

    public final void onBlocked(
            Object adObject,
            AdQualityVerifierAdType adType,
            String adUnitId,
            int bidEcpmInCents,
            String creativeId,
            String bidNetworkName,
            ArrayList blockingReasons,
            ArrayList secondaryReasons,
            long timestamp
    ) {
        // Wraps the primary and secondary lists in one reasons object; every other argument is not
        // stored.
        this.state.setValue(new AdQualityVerificationState.Blocked(
                new AdQualityVerificationBlockingReasons(blockingReasons, secondaryReasons)
        ));
    }

    public final void onError(AdQualityVerificationError error) {
        this.state.setValue(new AdQualityVerificationState.Error(error));
    }

    public final void onShouldBlockOnDisplay(
            Object adObject,
            AdQualityVerifierAdType adType,
            String adUnitId,
            int bidEcpmInCents,
            String creativeId,
            String bidNetworkName,
            ArrayList blockingReasons,
            ArrayList secondaryReasons,
            long timestamp
    ) {
        // Kept apart from Blocked so readers can tell a block at analysis time from one that
        // applies only when the ad is shown.
        this.state.setValue(new AdQualityVerificationState.ShouldBeBlockedOnDisplay(
                new AdQualityVerificationBlockingReasons(blockingReasons, secondaryReasons)
        ));
    }
}
