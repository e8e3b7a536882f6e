package com.yandex.mobile.ads.mediation.bigoads

/**
 * Gets the SDK's bidder token, or null when the SDK could not give one.
 */
fun interface BidTokenListener {
    fun onBidderToken(token: String?)
}
