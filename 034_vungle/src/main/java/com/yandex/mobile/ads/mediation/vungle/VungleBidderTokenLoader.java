/*
 * Requests a bidding token from the VungleBiddingTokenProvider and reports the outcome to a
 * mediation listener through a BidTokenListener.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

import org.jetbrains.annotations.NotNull;

public final class VungleBidderTokenLoader {

    @NotNull
    public final VungleBiddingTokenProvider tokenProvider;

    public final void loadBidderToken(
            @NotNull Context context,
            @NotNull MediatedBidderTokenLoadListener listener,
            MediatedBannerSize size
    ) {
        try {
            tokenProvider.requestBiddingToken(context, new BidTokenListener(listener, size));
        } catch (Throwable error) {
            listener.onBidderTokenFailedToLoad("Failed to load bidder token: " + error);
        }
    }

    public VungleBidderTokenLoader(@NotNull VungleBiddingTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }
}
