/*
 * Defines how the SDK is started with a context, slot id and consent flag. The listener reports
 * only failure, with an optional message.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdkInitializer {

    public interface SdkInitListener {
        /**
         * No success callback exists, so the absence of this call is the only sign initialization
         * did not fail.
         */
        void onInitFailed(@Nullable String message);
    }

    void initialize(@NotNull Context context, @NotNull String slotId, boolean hasUserConsent, @NotNull SdkInitListener listener);
}
