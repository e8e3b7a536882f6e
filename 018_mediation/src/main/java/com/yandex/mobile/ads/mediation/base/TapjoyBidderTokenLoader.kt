/*
 * Checks that the server extras hold both Tapjoy identifiers, connects through the shared
 * initializer, and answers the listener with an empty token or a failure reason.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

/** Connects Tapjoy, then answers with the token; as in the new-flavour adapter the token is empty. */
class TapjoyBidderTokenLoader {

    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        initializer: TapJoyInitializer,
    ) {
        // There are no local extras, so the privacy flags stay unset and only the server extras
        // decide the outcome.
        val parser = TapJoyMediationDataParser(emptyMap(), extras)
        if (parser.parseTapJoyIdentifiers() == null) {
            listener.onBidderTokenFailedToLoad("Invalid token request parameters.")
            return
        }
        try {
            initializer.init(parser, context, object : TapJoyInitializer.TapJoyInitCallback {
                override fun onSuccess() = listener.onBidderTokenLoaded("")

                override fun onError() = listener.onBidderTokenFailedToLoad("Tapjoy init failed")
            })
        } catch (e: Throwable) {
            // A throw from init is reported as a failure reason instead of escaping to the caller.
            listener.onBidderTokenFailedToLoad(e.toString())
        }
    }
}
