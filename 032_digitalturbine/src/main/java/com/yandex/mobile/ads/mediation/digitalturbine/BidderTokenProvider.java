package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.external.BidTokenProvider;

/**
 * Retrieves bidder tokens from Digital Turbine SDK.
 */
public final class BidderTokenProvider {
    /**
     * Safely fetches the bidder token from SDK
     *
     * @return token string or null if fetch fails
     */
    @Nullable
    public static String getBidderToken() {
        // Any Exception from the SDK becomes null, and BidderTokenCallback reports null as a
        // failed load. Errors still propagate.
        try {
            return BidTokenProvider.getBidderToken();
        } catch (Exception e) {
            return null;
        }
    }
}
