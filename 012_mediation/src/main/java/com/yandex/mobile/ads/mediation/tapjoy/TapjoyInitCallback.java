/*
 * Bridges a connect outcome to a suspended Kotlin coroutine that is waiting for adapter
 * initialization. The coroutine is resumed with the Success singleton on connection, or with a
 * Failure carrying the SDK error code and message.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import kotlinx.coroutines.CancellableContinuation;

public final class TapjoyInitCallback implements TapjoyConnectCallback {
    public final CancellableContinuation<MediatedAdapterInitializationResult> continuation;

    public TapjoyInitCallback(CancellableContinuation<MediatedAdapterInitializationResult> continuation) {
        this.continuation = continuation;

    }

    @Override
    public final void onConnected() {
        MediatedAdapterInitializationResult.Success result =
                MediatedAdapterInitializationResult.Success.INSTANCE;

        // Only an active continuation is resumed. After it has been resumed or cancelled, isActive
        // is false, so a late or repeated connect report is dropped instead of resuming twice.
        if (continuation.isActive()) {
            // A successful kotlin.Result is passed as the bare value
            continuation.resumeWith(result);
        }

    }

    @Override
    public final void onConnectFailed(int errorCode, String errorMessage) {
        MediatedAdapterInitializationResult.Failure result =
                new MediatedAdapterInitializationResult.Failure(errorCode, errorMessage);

        // Same guard as on success. The Failure travels as an ordinary value, so the waiting
        // coroutine receives it as its result, not as a thrown exception.
        if (continuation.isActive()) {
            // A successful kotlin.Result is passed as the bare value
            continuation.resumeWith(result);
        }
    }
}
