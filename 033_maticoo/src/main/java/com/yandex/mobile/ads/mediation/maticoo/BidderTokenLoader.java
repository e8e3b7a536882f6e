/*
 * Produces a bidding token for the host. The placement id is read from local extras only, because
 * server extras are an empty map. The SDK is then asked for a token, and the outcome is reported
 * to the listener.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.maticoo.sdk.core.MaticooAds;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class BidderTokenLoader {
    public final InterstitialStateHolder config;

    public BidderTokenLoader(InterstitialStateHolder interstitialStateHolder) {
        this.config = interstitialStateHolder;
    }

    public final void loadBidderToken(Map<String, String> localExtras, MediatedBidderTokenLoadListener listener) {
        try {
            AdCredentials creds = new MaticooRequestParams(MapsKt.emptyMap(), localExtras).getCredentials();
            String placementId;
            // Missing credentials and a missing placement id both end in the empty-placement
            // failure below.
            if (creds == null) {
                placementId = null;
            } else {
                placementId = creds.placementId;
            }
            if (placementId != null) {
                long start = System.currentTimeMillis();
                listener.onBidderTokenLoaded(MaticooAds.getBiddingToken(placementId, start), null);
                return;
            }
            listener.onBidderTokenFailedToLoad("Failed to load bidder token, empty placement id received");
        } catch (Exception e) {
            listener.onBidderTokenFailedToLoad(e.toString());
        }
    }
}
