/*
 * Fetches a bidder token by connecting the SDK first. It validates identifiers from the extras,
 * then launches a TapJoyConnectCoroutine, and the TapjoyBidderTokenCallback it passes in reports
 * to the listener.
 */
package com.yandex.mobile.ads.mediation.tapjoy

import android.content.Context
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import kotlinx.coroutines.launch

class TapJoyBidderTokenLoader(
    val sdkManager: TapJoySdkManager,
    val tokenProvider: TapjoyConfig
) {
    fun loadToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Server params are empty here, so connect applies no consent or age settings on this
        // path.
        val params = TapJoyRequestParams(emptyMap(), extras)
        try {
            val ids = params.toIdentifiers()

            if (ids == null) {
                listener.onBidderTokenFailedToLoad("Invalid token request parameters.")
                return
            }

            val applicationContext = context.applicationContext
            val internalCallback = TapjoyBidderTokenCallback(this, listener)
            sdkManager.scope.launch {
                TapJoyConnectCoroutine(sdkManager, internalCallback, params, applicationContext).run()
            }
        } catch (e: Throwable) {
            // Only failures raised before launch returns reach this call; errors inside the
            // coroutine body are not routed here.
            listener.onBidderTokenFailedToLoad(e.toString())
        }
    }
}
