package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Passes the initialization outcome into a suspended coroutine.
 */
public final class InitContinuationCallback implements ResultCallback {
    public final CancellableContinuation continuation;

    public InitContinuationCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onError(int errCode, String message) {
        MediatedAdapterInitializationResult result = new MediatedAdapterInitializationResult.Failure(errCode, message);

        // isActive is false once the coroutine is cancelled or already resumed. A late or second
        // report is therefore dropped instead of resuming twice.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Result.constructor_impl(result));
        }
    }

    @Override
    public final void onSuccess() {
        MediatedAdapterInitializationResult result = MediatedAdapterInitializationResult.Success.INSTANCE;

        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Result.constructor_impl(result));
        }
    }
}
