/*
 * Reports any error it receives to the bidder token listener as a token load failure, always with
 * the same fixed message rather than the error's own.
 */
package com.yandex.mobile.ads.mediation.inmobi

import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

internal class BidderTokenErrorHandler(
    private val listener: MediatedBidderTokenLoadListener,
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        listener.onBidderTokenFailedToLoad("InMobiAdapter Failed to initialize InMobiSdk")
    }
}
