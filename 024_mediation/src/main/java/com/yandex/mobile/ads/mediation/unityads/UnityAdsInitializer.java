/*
 * Contract for starting Unity Ads with a game id and a test-mode flag, reporting through a
 * coordinator callback adapter, and for asking whether initialization has completed.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UnityAdsInitializer {
    void initialize(@NotNull Context context, @NotNull String gameId, boolean testMode, @NotNull InitializationCoordinator.CallbackAdapter initializationCallbackAdapter);
    boolean isInitialized();

    interface InitializationListener {
        void onInitializationComplete();
        /**
         * A failure carries an integer code and a message that may be null.
         */
        void onInitializationFailed(int errorCode, @Nullable String message);
    }
}
