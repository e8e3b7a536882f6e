/*
 * Bridges SDK initialization to a suspended coroutine by resuming the given continuation with a
 * success or failure result.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InitResultCallback implements InitializationResultListener {

    @NotNull
    public final CancellableContinuation<MediatedAdapterInitializationResult> continuation;

    public InitResultCallback(@NotNull CancellableContinuation<MediatedAdapterInitializationResult> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(int errorCode, @Nullable String errorMessage) {
        // The raw SDK code is kept unmapped, and a null message becomes a fixed fallback text.
        // Failure is delivered as a normal value, so the awaiting code receives it rather than an
        // exception.
        MediatedAdapterInitializationResult failureResult =
                new MediatedAdapterInitializationResult.Failure(
                        errorCode,
                        errorMessage != null ? errorMessage : "Failed to initialize Vungle SDK"
                );
        // A second resume of an already resumed continuation throws IllegalStateException. The
        // isActive check also skips one that was cancelled.
        if (this.continuation.isActive()) {
            // A successful kotlin.Result is represented by the bare value
            this.continuation.resumeWith(failureResult);
        }
    }

    @Override
    public void onSuccess() {
        MediatedAdapterInitializationResult successResult =
                MediatedAdapterInitializationResult.Success.INSTANCE;
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(successResult);
        }
    }
}
