/*
 * Logs an initialization message once per class load, guarded by a static atomic flag that is
 * never reset.
 */
package com.yandex.mobile.ads.impl;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class SdkInitializer {
    @NotNull
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    @JvmStatic
    public static final void initialize() {
        // Only the caller whose compareAndSet flips false to true logs, even under concurrent
        // calls.
        if (initialized.compareAndSet(false, true)) {
            String message = "Yandex Mobile Ads 7.0.1 initialized successfully";
            SdkLogger.log(message);
        }
    }
}
