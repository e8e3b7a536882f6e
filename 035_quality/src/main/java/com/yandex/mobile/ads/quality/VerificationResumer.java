/*
 * Bridges listener callbacks to a suspended verification. Each callback first records the outcome
 * in the shared VerificationStateHolder and then resumes the weakly held continuation. The
 * continuation is resumed only while it is still reachable and active. The resume value is always
 * a Verified result that wraps a snapshot of the verification mode and the holder's state flow, so
 * the real outcome is read from that flow.
 */
package com.yandex.mobile.ads.quality;

import com.monetization.ads.quality.base.model.AdQualityVerificationError;
import com.monetization.ads.quality.base.model.AdQualityVerificationMode;
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdType;
import com.monetization.ads.quality.base.result.AdQualityVerificationResult;
import com.monetization.ads.quality.base.state.AdQualityVerificationState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlinx.coroutines.CancellableContinuation;

// Forwards outcomes to the state holder and resumes the waiting continuation, if still active.
public final class VerificationResumer implements VerificationListener {
    public final VerificationStateHolder delegate;
    /**
     * Weak, so a waiter that has been abandoned can be collected; if it is gone, callbacks still
     * update the state.
     */
    public final WeakReference continuationRef;
    /**
     * The first value set wins: setModeIfAbsent and every callback write it only while it is null.
     */
    public AdQualityVerificationMode mode;

    public VerificationResumer(VerificationStateHolder delegate, WeakReference continuationRef) {
        this.delegate = delegate;
        this.continuationRef = continuationRef;
    }

    public final void setModeIfAbsent(AdQualityVerificationMode mode) {
        if (this.mode == null) {
            this.mode = mode;
        }
    }

    public final void onVerified() {
        // Leaves mode unset, so a plain verification resumes with FAST_VERIFICATION unless a mode
        // was set earlier.
        delegate.state.setValue(AdQualityVerificationState.Verified.INSTANCE);

        resumeContinuation();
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
        // A block found during analysis marks the verification as long.
        if (this.mode == null) {
            this.mode = AdQualityVerificationMode.LONG_VERIFICATION;
        }

        // State is published before resuming, so the waiter's flow already holds Blocked when it
        // wakes.
        delegate.onBlocked(
                adObject, adType, adUnitId, bidEcpmInCents, creativeId, bidNetworkName, blockingReasons,
                secondaryReasons, timestamp
        );

        resumeContinuation();
    }

    public final void onError(AdQualityVerificationError error) {
        // Errors count as fast verification unless a mode was already chosen.
        if (this.mode == null) {
            this.mode = AdQualityVerificationMode.FAST_VERIFICATION;
        }

        delegate.state.setValue(new AdQualityVerificationState.Error(error));

        resumeContinuation();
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
        // Blocking deferred to display time still counts as fast verification.
        if (this.mode == null) {
            this.mode = AdQualityVerificationMode.FAST_VERIFICATION;
        }

        delegate.onShouldBlockOnDisplay(
                adObject, adType, adUnitId, bidEcpmInCents, creativeId, bidNetworkName, blockingReasons,
                secondaryReasons, timestamp
        );

        resumeContinuation();
    }

    /**
     * Shared resume step for all four outcomes. Once resumed, the continuation is no longer
     * active, so a later callback only updates state and never resumes it a second time.
     */
    public final void resumeContinuation() {
        Object obj = this.continuationRef.get();
        if (obj != null) {
            CancellableContinuation continuation = (CancellableContinuation)obj;
            if (continuation.isActive()) {
                AdQualityVerificationMode mode = this.mode;
                // Fallback for onVerified, which never sets a mode.
                if (mode == null) {
                    mode = AdQualityVerificationMode.FAST_VERIFICATION;
                }

                // The snapshot shares the holder's live flow, so outcomes published after the
                // resume still reach collectors.
                VerificationStateFlowSnapshot snapshot = new VerificationStateFlowSnapshot(
                        mode, this.delegate.stateFlow
                );
                continuation.resumeWith(new AdQualityVerificationResult.Verified(snapshot));
            }
        }
    }
}
