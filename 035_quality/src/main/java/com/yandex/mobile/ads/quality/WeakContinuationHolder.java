package com.yandex.mobile.ads.quality;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a [CancellableContinuation].
 *
 * @property reference weak reference to the continuation resuming initialization.
 */
public final class WeakContinuationHolder {
    /**
     * Weak so an abandoned waiter can be collected; get() may then return null.
     */
    public final WeakReference reference;

    public WeakContinuationHolder(WeakReference reference) {
        this.reference = reference;
    }
}
