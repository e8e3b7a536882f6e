/*
 * Turns an initialization outcome into the resumption of a suspended coroutine. Success resumes it
 * with the Success instance, and failure resumes it with a Failure carrying the code and message.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import kotlinx.coroutines.CancellableContinuation;

public final class InitContinuationCallback implements ResultCallback {
    public final CancellableContinuation continuation;

    public InitContinuationCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onError(int errCode, String message) {
        MediatedAdapterInitializationResult result = new MediatedAdapterInitializationResult.Failure(errCode, message);

        // The continuation is resumed only while it is active. A callback arriving after
        // cancellation or after an earlier resume is therefore ignored and does not throw.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final void onSuccess() {
        MediatedAdapterInitializationResult result = MediatedAdapterInitializationResult.Success.INSTANCE;

        if (this.continuation.isActive()) {
            this.continuation.resumeWith(result);
        }
    }
}
