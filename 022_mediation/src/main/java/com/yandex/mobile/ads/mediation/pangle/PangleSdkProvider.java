/*
 * Thin instance wrapper over the static PAGSdk calls, so state checks and init go through an
 * object. Both state methods return the SDK's current success flag; init forwards its arguments
 * directly.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PangleSdkProvider {
    public final PangleSdkConfig config;

    public PangleSdkProvider(PangleSdkConfig config) {
        this.config = config;
    }

    public static boolean isInitialized() {
        // Reads the SDK's global state, so the result is the same for every instance.
        return PAGSdk.isInitSuccess();
    }

    public boolean initialSdkState() {
        return isInitialized();
    }

    public boolean isInitSuccess() {
        return isInitialized();
    }

    /**
     * The callback passed here receives the SDK's success or failure.
     */
    public void init(Context context, PAGConfig config, PAGSdk.PAGInitCallback callback) {
        PAGSdk.init(context, config, callback);
    }
}
