/*
 * Fetches a bidding token from the network SDK and hands it to a listener.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import com.mbridge.msdk.mbbid.out.BidManager

internal class MintegralBidderTokenLoader {

    private companion object {
        const val ERROR_BIDDER_TOKEN_LOADING = "Failed to load bidder token: "
    }

    fun loadBidderToken(context: Context, listener: MediatedBidderTokenLoadListener) {
        // A Throwable from the SDK call goes to onBidderTokenFailedToLoad instead of propagating;
        // the message is the prefix followed by the throwable's string form.
        try {
            listener.onBidderTokenLoaded(BidManager.getBuyerUid(context))
        } catch (throwable: Throwable) {
            listener.onBidderTokenFailedToLoad("$ERROR_BIDDER_TOKEN_LOADING$throwable")
        }
    }
}
