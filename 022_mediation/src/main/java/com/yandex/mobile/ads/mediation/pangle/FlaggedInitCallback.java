/*
 * Wraps another LoadCallback and, on success, records on the owning PangleSdkInitializer that
 * initialization has finished before forwarding the event; errors pass straight through.
 */
package com.yandex.mobile.ads.mediation.pangle;

import androidx.annotation.NonNull;

public final class FlaggedInitCallback implements LoadCallback {

    @NonNull
    public final PangleSdkInitializer parent;

    @NonNull
    public final LoadCallback delegate;

    public FlaggedInitCallback(@NonNull PangleSdkInitializer bidderTokenLoader,
                               @NonNull LoadCallback loadCallback) {
        this.parent = bidderTokenLoader;
        this.delegate = loadCallback;
    }

    @Override
    public void onReady() {
        // The flag is set before the delegate runs, so code started by the delegate already sees
        // the SDK as initialized.
        this.parent.initialized.set(true);
        this.delegate.onReady();
    }

    @Override
    public void onError(int errorCode, @NonNull String errorMessage) {
        // On error the flag stays as it was.
        this.delegate.onError(errorCode, errorMessage);
    }
}
