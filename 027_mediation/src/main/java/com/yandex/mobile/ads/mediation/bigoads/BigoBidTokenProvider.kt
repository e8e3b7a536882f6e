/*
 * Supplies the Bigo bidder token to a BidTokenListener, first initializing the SDK through the
 * shared initializer when it is not yet ready.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import sg.bigo.ads.BigoAdSdk

class BigoBidTokenProvider(
    private val initializer: BigoSdkInitializer
) : BidTokenProvider {

    override fun fetchBidderToken(
        context: Context,
        appId: String,
        debugEnabled: Boolean,
        listener: BidTokenListener
    ) {
        // On this path the token is read only inside the initializer's callback.
        if (BigoAdSdk.isInitialized().not()) {
            initializer.initialize(context, appId, debugEnabled) {
                sendBidderToken(listener)
            }
        } else {
            listener.onBidderToken(BigoAdSdk.getBidderToken())
        }
    }

    private fun sendBidderToken(listener: BidTokenListener) {
        listener.onBidderToken(BigoAdSdk.getBidderToken())
    }
}
