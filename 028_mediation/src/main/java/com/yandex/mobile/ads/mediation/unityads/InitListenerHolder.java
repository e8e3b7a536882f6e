/*
 * Wraps the listener that InitializationListenerAdapter forwards initialization results to; it is
 * fixed at construction.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.NotNull;

public final class InitListenerHolder {

    @NotNull
    public final InitializationListener initListener;

    public InitListenerHolder(@NotNull InitializationListener initListener) {
        this.initListener = initListener;
    }
}
