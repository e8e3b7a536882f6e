package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;

/**
 * Receives the outcome of DT SDK initialization.
 */
public interface SdkInitCallback {
    void onInitialized();

    void onInitFailed(@NonNull String message);
}
