/*
 * Read-only view handed to the resumed waiter. It pairs the chosen verification mode with the
 * holder's state flow, which keeps changing as later outcomes arrive.
 */
package com.yandex.mobile.ads.quality;

import com.monetization.ads.quality.base.AdQualityVerificationStateFlow;
import com.monetization.ads.quality.base.model.AdQualityVerificationMode;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

// Exposes the verification mode together with the state flow of verification results.
public final class VerificationStateFlowSnapshot implements AdQualityVerificationStateFlow {
    public final AdQualityVerificationMode verificationMode;
    /**
     * Stored under the read-only StateFlow type, so the getter gives callers no setValue.
     */
    public final StateFlow stateFlow;

    /**
     * The flow passed in is the holder's live flow, not a copy, so the snapshot always reflects
     * the current state.
     */
    public VerificationStateFlowSnapshot(AdQualityVerificationMode verificationMode, MutableStateFlow stateFlow) {
        this.verificationMode = verificationMode;
        this.stateFlow = stateFlow;
    }

    public final AdQualityVerificationMode getVerificationMode() {
        return this.verificationMode;
    }

    @Override
    public final StateFlow getVerificationResultStateFlow() {
        return this.stateFlow;
    }
}
