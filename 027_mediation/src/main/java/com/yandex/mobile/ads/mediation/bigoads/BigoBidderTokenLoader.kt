/*
 * Fetches a Bigo bidder token and reports the outcome to a mediated token listener. It reads the
 * app id and test-mode flag from the extras and asks the token provider for a token. The result
 * goes to notifyTokenLoaded, which forwards a token together with the optional banner size.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

/**
 * Bigo SDK bidder token loader
 */
public class BigoBidderTokenLoader(
    private val bidderTokenLoader: BigoBidTokenProvider,
    private val dataParserFactory: BigoDataParser.BigoDataParserFactory
) {

    /**
     * Loads a bidder token for the advertising request
     */
    public fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        mediatedBannerSize: MediatedBannerSize?
    ) {
        with(dataParserFactory.create(extras)) {
            // Exceptions thrown while parsing or starting the fetch are reported as a failure with
            // their message instead of propagating.
            runCatching {
                val appId = identifiers?.appId
                val isTestMode = isTestMode

                when {
                    // Identifiers are null unless both the app and slot ids resolve, so a missing
                    // slot id also fails here without calling the SDK.
                    appId == null -> {
                        listener.onBidderTokenFailedToLoad("Invalid token request parameters")
                    }

                    else -> {
                        bidderTokenLoader.fetchBidderToken(context, appId, isTestMode) {
                            notifyTokenLoaded(listener, mediatedBannerSize, it)
                        }
                    }
                }
            }.getOrElse {
                listener.onBidderTokenFailedToLoad("Failed to load bidder token: ${it.message}")
            }
        }
    }

    private fun notifyTokenLoaded(
        listener: MediatedBidderTokenLoadListener,
        mediatedBannerSize: MediatedBannerSize?,
        it: String?
    ) {
        // A null token is reported as an SDK initialization failure.
        when {
            it != null -> listener.onBidderTokenLoaded(it, mediatedBannerSize)
            else -> listener.onBidderTokenFailedToLoad("Failed to initialize Bigo SDK")
        }
    }
}
