/*
 * Bridges the SDK's success and failure callbacks into a suspended coroutine, resuming it with an
 * initialization result only while it is still active.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import kotlinx.coroutines.CancellableContinuation;

public final class InitializationContinuation implements InitializationCallback {
    public final CancellableContinuation continuation;

    public InitializationContinuation(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        MediatedAdapterInitializationResult.Success result = MediatedAdapterInitializationResult.Success.INSTANCE;
        // The isActive check skips a continuation that was cancelled or already completed, because
        // a continuation may be resumed only once.
        if (continuation.isActive()) {
            // Result is an inline class, so a successful result is passed as the plain value
            continuation.resumeWith(result);
        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        if (continuation.isActive()) {
            // A null message falls back to a fixed text, and the failure carries code 2.
            String message = errorMessage != null ? errorMessage : "Failed to initialize Mintegral SDK";
            continuation.resumeWith(new MediatedAdapterInitializationResult.Failure(2, message));
        }
    }
}
