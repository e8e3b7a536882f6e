/*
 * Init callback that, once Pangle reports ready, fetches a bidding token and passes it with the
 * optional banner size to the listener; an init error goes to the failure path instead.
 */
package com.yandex.mobile.ads.mediation.pangle

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

internal class PangleBidderTokenLoader(
    private val collector: BidderTokenCollector,
    private val listener: MediatedBidderTokenLoadListener,
    private val size: MediatedBannerSize?
) : LoadCallback {

    override fun onReady() {
        try {
            // The !! turns a null token into an exception, so the catch reports it as a failure
            // with the exception's toString text.
            val bidderToken = PAGSdk.getBiddingToken()!!
            listener.onBidderTokenLoaded(bidderToken, size)
        } catch (error: Throwable) {
            listener.onBidderTokenFailedToLoad(error.toString())
        }
    }

    override fun onError(state: Int, message: String) {
        listener.onBidderTokenFailedToLoad("Pangle initialisation error. $message")
    }
}
