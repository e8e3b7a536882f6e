package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

/**
 * Callback implementation for bidder token loading process.
 */
public final class BidderTokenCallback implements SdkInitCallback {
    // Helper class for bidder token operations
    public final BidderTokenHelper helper;
    // Callback interface for token loading results
    public final MediatedBidderTokenLoadListener listener;
    // Banner size for token loading (nullable)
    public final MediatedBannerSize size;
    /**
     * Creates new BidderTokenCallback instance.
     *
     * @param helper   Helper for bidder token operations
     * @param context Application context
     * @param listener Token loading result callback
     * @param size     Optional banner size (can be null)
     */
    public BidderTokenCallback(
            @NonNull BidderTokenHelper helper,
            @NonNull Context context,
            @NonNull MediatedBidderTokenLoadListener listener,
            @Nullable MediatedBannerSize size) {
        this.helper = helper;
        this.listener = listener;
        // Size is null when created by BidderTokenHelper and is passed unchanged to
        // onBidderTokenLoaded.
        this.size = size;
    }

    /**
     * Called when Digital Turbine SDK is successfully initialized.
     */
    @Override
    public void onInitialized() {
        // Makes exactly one listener call per run. A null or empty token fails, and any throwable
        // fails with its message, or its toString when it has no message. Only a non-empty token
        // is delivered.
        try {
            String token = BidderTokenHelper.getBidderTokenProvider(helper).getBidderToken();

            // Validate token before returning
            if (token == null || token.length() == 0) {
                listener.onBidderTokenFailedToLoad(
                        "Failed to load bidder token: empty or null");
                return;
            }

            // Deliver token to listener
            listener.onBidderTokenLoaded(token, size);

        } catch (Throwable throwable) {
            String message = throwable.getMessage() != null ?
                    throwable.getMessage() : throwable.toString();
            listener.onBidderTokenFailedToLoad("Failed to load bidder token: " + message);
        }
    }

    /**
     * Called when DT SDK initialization fails.
     */
    @Override
    public void onInitFailed(@NonNull String message) {
        // All failure messages from this callback share the "Failed to load bidder token: "
        // prefix.
        listener.onBidderTokenFailedToLoad(
                "Failed to load bidder token: SDK initialization failed: " + message
        );
    }
}
