/*
 * Starts the DT SDK and turns its asynchronous init status into a call on an SdkInitCallback.
 * initialize passes the app ID to the SDK and routes the status from the SDK's listener through
 * handleInitStatus. handleInitStatus calls onInitialized on success and onInitFailed with a
 * readable message otherwise. An exception thrown by the SDK call itself is also reported through
 * onInitFailed.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

/*
 * Initializes the DT SDK
 */
public final class DtAdSdk {

    /**
     * Handles DT SDK initialization status callbacks.
     */

    public static void handleInitStatus(
            @NonNull SdkInitCallback initCallback,
            @Nullable OnFyberMarketplaceInitializedListener.FyberInitStatus status
    ) {
        // Only SUCCESSFULLY counts as success. The early return keeps onInitFailed from also being
        // called.
        if (status == OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY) {
            initCallback.onInitialized();
            return;
        }

        String errorMessage;

        if (status != null) {
            // Map DT status codes to readable error messages
            switch (status) {
                case INVALID_APP_ID:
                    errorMessage = "Invalid app ID";
                    break;
                case FAILED_NO_KITS_DETECTED:
                    errorMessage = "No kits detected";
                    break;
                case FAILED:
                    errorMessage = "DT init failed";
                    break;
                // A status without a dedicated message falls back to its enum name, as in "Unknown
                // status: " followed by the constant.
                default:
                    errorMessage = "Unknown status: " + status;
            }
        } else {
            // A null status yields "Unknown status: null", because string concatenation prints
            // null.
            errorMessage = "Unknown status: " + status;
        }

        initCallback.onInitFailed(errorMessage);
    }

    // Public API Methods
    /**
     * Initializes DT SDK with the specified app ID.
     */
    public void initialize(@NonNull Context context,
                           @NonNull String appId,
                           @NonNull SdkInitCallback callback) {
        try {
            // The lambda holds the callback, so the result arrives whenever the SDK calls its
            // listener, which may be after initialize has returned.
            InneractiveAdManager.initialize(context, appId, sdkStatus -> {
                handleInitStatus(callback, sdkStatus);
            });
        } catch (Throwable t) {
            // Throwable is caught, so errors as well as exceptions from the SDK call become an
            // init failure. A throwable without a message reports "Unknown error".
            String errorMsg = t.getMessage() != null ? t.getMessage() : "Unknown error";
            callback.onInitFailed(errorMsg);
        }
    }
}
