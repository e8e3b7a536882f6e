/*
 * Fetches a bidding buyer token from the Mintegral token source and reports it to the mediation
 * listener along with an optional banner size.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

public final class BidderTokenProvider {
    public final BidTokenProvider tokenSource;

    public BidderTokenProvider(BidTokenProvider tokenSource) {
        this.tokenSource = tokenSource;
    }

    public final void requestBidderToken(Context context, MediatedBidderTokenLoadListener listener, MediatedBannerSize size) {
        try {
            // getClass throws if tokenSource is null, and the catch turns that into a failure; the
            // token itself comes from the static getBuyerUid.
            tokenSource.getClass();
            String token = BidTokenProvider.getBuyerUid(context);
            listener.onBidderTokenLoaded(token, size);
        } catch (Throwable th) {
            listener.onBidderTokenFailedToLoad("Failed to load bidder token: " + th);
        }
    }
}
