/*
 * Adapts the Tapjoy SDK connect listener to the adapter's own callback. SDK success and failure
 * reports are forwarded to the chained callback given at construction, which records a successful
 * connection before passing it on.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import androidx.annotation.NonNull;

import com.tapjoy.TJConnectListener;

public final class TapjoyConnectListener extends TJConnectListener {
    public final TapjoyConnectCallback callback;

    public TapjoyConnectListener(@NonNull TapjoyChainedConnectCallback chainedCallback) {
        super();
        callback = chainedCallback;
    }

    @Override
    public final void onConnectSuccess() {
        // The base class's success handling runs before the chained callback; the failure path
        // does not call the base method.
        super.onConnectSuccess();
        callback.onConnected();
    }

    @Override
    public final void onConnectFailure(int errorCode, String errorMessage) {
        callback.onConnectFailed(errorCode, errorMessage);
    }
}
