/*
 * Adapts Vungle's bid token callback to the mediation token listener, forwarding a collected token
 * together with the banner size given at construction.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.vungle.ads.BidTokenCallback;

import org.jetbrains.annotations.NotNull;

public final class BidTokenListener implements BidTokenCallback {

    @NotNull
    public final MediatedBidderTokenLoadListener listener;

    /**
     * Not annotated NotNull; it is handed to onBidderTokenLoaded exactly as received.
     */
    public final MediatedBannerSize size;

    public BidTokenListener(@NotNull MediatedBidderTokenLoadListener listener, MediatedBannerSize size) {
        this.listener = listener;
        this.size = size;
    }

    @Override
    public void onBidTokenCollected(@NotNull String token) {
        this.listener.onBidderTokenLoaded(token, this.size);
    }

    @Override
    public void onBidTokenError(@NotNull String error) {
        // The SDK's error text gets the same prefix VungleBidderTokenLoader uses for thrown
        // failures.
        this.listener.onBidderTokenFailedToLoad("Failed to load bidder token: " + error);
    }
}
