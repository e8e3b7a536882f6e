package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

/**
 * Helper class for loading bidder tokens
 */
public final class BidderTokenHelper {

    public final BidderTokenProvider bidderTokenProvider;

    public BidderTokenHelper(@NonNull BidderTokenProvider bidderTokenProvider) {
        this.bidderTokenProvider = bidderTokenProvider;
    }

    /**
     * Reports an empty appId straight to the listener without touching the SDK. Otherwise the
     * token is read only after SDK init, and BidderTokenCallback reports every outcome to the
     * listener.
     */
    public static void loadBidderToken(
            @NonNull BidderTokenHelper helper,
            @NonNull Context context,
            @NonNull String appId,
            @NonNull MediatedBidderTokenLoadListener listener
    ) {
        // Step 1: Validate appId
        if (appId.length() == 0) {
            listener.onBidderTokenFailedToLoad("Failed to load bidder token: appId is empty");
            return;
        }

        // Step 2: Create callback that receives the SDK init result
        BidderTokenCallback bidderTokenCallback = new BidderTokenCallback(
                helper, // helper
                context, // Context
                listener, // Bidder listener
                null // Banner size
        );

        // Will init SDK and deliver token to callback
        DtFactories.sdkInitializer.initialize(context, appId, bidderTokenCallback);
    }

    /**
     * Static accessor that BidderTokenCallback uses to reach the provider held by a given helper.
     */
    public static BidderTokenProvider getBidderTokenProvider(@NonNull BidderTokenHelper helper) {
        return helper.bidderTokenProvider;
    }
}
