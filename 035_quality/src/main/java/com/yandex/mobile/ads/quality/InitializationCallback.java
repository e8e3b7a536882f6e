package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.engine.InitializationFailureReason;
import com.appharbr.sdk.engine.listeners.OnAppHarbrInitializationCompleteListener;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Bridges AppHarbr initialization callbacks into a suspendable continuation, translating both
 * outcomes into the [InitializationResult] type.
 *
 * @param continuationHolder weak reference to the suspension point waiting for initialization.
 * @param failureMapper mapper for SDK failure reasons.
 */
public final class InitializationCallback implements OnAppHarbrInitializationCompleteListener {
    public final WeakContinuationHolder continuationHolder;
    public final FailureReasonMapper failureMapper;

    public InitializationCallback(WeakContinuationHolder continuationHolder, FailureReasonMapper failureMapper) {
        this.continuationHolder = continuationHolder;
        this.failureMapper = failureMapper;
    }

    /**
     * Does nothing if the waiter was collected, cancelled or already resumed.
     */
    public void onSuccess() {
        CancellableContinuation continuation = (CancellableContinuation) continuationHolder.reference.get();
        if (continuation != null) {
            // Checking isActive avoids a second resume, which on a CancellableContinuation throws
            // IllegalStateException.
            if (continuation.isActive()) {
                continuation.resumeWith(Success.INSTANCE);
            }
        }
    }

    /**
     * Maps each SDK reason one-to-one; an unknown reason resumes the waiter with a Failure that
     * has no reason. A null reason throws NullPointerException.
     */
    public void onFailure(InitializationFailureReason reason) {
        FailureReason mapped;
        switch (reason) {
            case MISSING_CONTEXT:
                mapped = FailureReason.MISSING_CONTEXT;
                break;
            case MISSING_INTERNET_PERMISSION:
                mapped = FailureReason.MISSING_INTERNET_PERMISSION;
                break;
            case MISSING_EXTERNAL_STORAGE_PERMISSION:
                mapped = FailureReason.MISSING_EXTERNAL_STORAGE_PERMISSION;
                break;
            case INVALID_API_KEY:
                mapped = FailureReason.INVALID_API_KEY;
                break;
            case INVALID_ACTIVATION:
                mapped = FailureReason.INVALID_ACTIVATION;
                break;
            case MISSING_CONNECTION:
                mapped = FailureReason.MISSING_CONNECTION;
                break;
            case MISSING_WEBVIEW_PACKAGE:
                mapped = FailureReason.MISSING_WEBVIEW_PACKAGE;
                break;
            case INTERNAL_ERROR:
                mapped = FailureReason.INTERNAL_ERROR;
                break;
            default:
                mapped = null;
        }
        CancellableContinuation continuation = (CancellableContinuation) continuationHolder.reference.get();
        if (continuation != null) {
            if (continuation.isActive()) {
                // Failure carries the string value of the mapped reason, not the enum itself.
                continuation.resumeWith(new Failure(mapped != null ? mapped.value : null));
            }
        }
    }
}
