// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Keeps the SDK's init state and config in memory and answers on the main looper. */
public final class PAGSdk {
    private static volatile boolean initSuccess;
    private static PAGConfig config;
    private static Context appContext;

    private PAGSdk() {}

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static boolean isInitSuccess() { return initSuccess; }

    public static void init(Context context, PAGConfig pagConfig, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pagConfig.getAppId() == null || pagConfig.getAppId().isEmpty()) {
                callback.fail(4000, "app id is empty");
            } else {
                config = pagConfig;
                appContext = context.getApplicationContext();
                initSuccess = true;
                callback.success();
            }
        });
    }

    /** The bid token names the app and the consent it was initialised with; null before init. */
    public static String getBiddingToken() {
        return initSuccess ? "pag-token-" + config.getAppId() + "-gdpr" + config.getGdprConsent() + "-child" + PAGConfig.getChildDirected() : null;
    }

    public static String getSDKVersion() { return "6.5.1.2"; }

    /** The context that init was given, for the views the ads create. */
    public static Context getContext() { return appContext; }
}
