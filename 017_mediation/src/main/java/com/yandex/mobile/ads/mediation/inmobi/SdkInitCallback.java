/*
 * Receives the InMobi SDK initialization result and sends it to one of two Kotlin callbacks.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.inmobi.sdk.SdkInitializationListener;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SdkInitCallback implements SdkInitializationListener {

    public final InMobiSdkWrapper loader;
    public final Function0<Unit> onSuccess;
    public final Function1<Error, Unit> onError;

    public SdkInitCallback(
            @NotNull final InMobiSdkWrapper loader,
            @NotNull final Function0<Unit> onSuccess,
            @NotNull final Function1<Error, Unit> onError
    ) {
        this.loader = loader;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public void onInitializationComplete(final Error error) {
        if (error == null) {
            // The initialized flag is set before onSuccess runs, so code started from onSuccess
            // already sees the SDK as initialized. On error the flag is left unchanged.
            this.loader.initialized.set(true);
            onSuccess.invoke();
        } else {
            onError.invoke(error);
        }
    }
}
