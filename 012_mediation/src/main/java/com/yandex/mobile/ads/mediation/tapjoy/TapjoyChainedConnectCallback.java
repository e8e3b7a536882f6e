/*
 * Wraps another connect callback. A successful connection is first recorded in the SDK manager's
 * shared connected flag and then forwarded. Failures pass straight through and leave the flag
 * untouched.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import androidx.annotation.NonNull;

public final class TapjoyChainedConnectCallback implements TapjoyConnectCallback {
    public final TapJoySdkManager initializer;
    public final TapjoyConnectCallback callback;

    public TapjoyChainedConnectCallback(@NonNull TapJoySdkManager initializer,
                                 @NonNull TapjoyConnectCallback callback){
        this.initializer = initializer;
        this.callback = callback;
    }

    @Override
    public final void onConnected() {
        // The flag is set before forwarding, so any code run by the wrapped callback already sees
        // the connected state.
        initializer.connected.set(true);
        callback.onConnected();
    }

    @Override
    public final void onConnectFailed(int errorCode, String errorMessage) {
        callback.onConnectFailed(errorCode, errorMessage);
    }
}
