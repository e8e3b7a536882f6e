/*
 * Fetches a bidder token for an app id and hands it to a listener.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context

interface BidTokenProvider {
    fun fetchBidderToken(context: Context, appId: String, debugEnabled: Boolean, listener: BidTokenListener)
}
