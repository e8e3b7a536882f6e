/*
 * Turns the outcome of SDK initialization into the value that resumes a suspended coroutine.
 * onReady resumes it with the success result, and onError resumes it with a failure result that
 * carries the error code and message. Either way the coroutine receives an initialization result
 * as a normal value, not as a thrown exception.
 */
package com.yandex.mobile.ads.mediation.pangle;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationInitCallback implements LoadCallback {

    @NonNull
    public final CancellableContinuation continuation;

    public ContinuationInitCallback(@NonNull CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onReady() {
        final MediatedAdapterInitializationResult result = MediatedAdapterInitializationResult.Success.INSTANCE;
        // The isActive check skips resuming a continuation that was cancelled or already resumed,
        // so a late or repeated SDK callback does not resume it a second time.
        if (this.continuation.isActive()) {
            Continuation cont = this.continuation;
            Result.Companion companion = Result.Companion;
            cont.resumeWith(result);
        }
    }

    @Override
    public void onError(int errorCode, @NonNull String errorMessage) {
        final MediatedAdapterInitializationResult result = new MediatedAdapterInitializationResult.Failure(errorCode, errorMessage);
        // The Failure result is still delivered as a normal resume value, so the waiting caller
        // has to inspect the result type to see the error.
        if (this.continuation.isActive()) {
            Continuation cont = this.continuation;
            Result.Companion companion = Result.Companion;
            cont.resumeWith(result);
        }
    }
}
