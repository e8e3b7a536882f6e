/*
 * Single-method contract for initializing an SDK with a context and an instance id.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface SdkInitializer {

    void initialize(@NotNull Context context, @NotNull String instanceId);
}
