/*
 * Adapts the Pangle SDK init callback to a LoadCallback: success becomes onReady, and failure
 * becomes onError with the SDK's code and message unchanged.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PangleInitListener implements PAGSdk.PAGInitCallback {

    public final LoadCallback callback;

    public PangleInitListener(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success() {
        callback.onReady();
    }

    @Override
    public void fail(final int code, final String message) {
        callback.onError(code, message);
    }
}
