/*
 * Holds a token loader, a listener and an optional banner size, and when invoked hands the
 * listener and size to the loader, passing a null size through unchanged.
 */
package com.yandex.mobile.ads.mediation.inmobi

import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

internal class BidderTokenLoadAction(
    private val tokenBridge: BidderTokenLoader,
    private val listener: MediatedBidderTokenLoadListener,
    private val size: MediatedBannerSize?,
) : () -> Unit {

    override fun invoke() {
        tokenBridge.loadBidderToken(listener, size)
    }
}
