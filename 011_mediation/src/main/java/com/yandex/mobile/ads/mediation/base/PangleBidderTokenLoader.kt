/*
 * Fetches a Pangle bidding token. It parses identifiers from the extras, initialises the SDK
 * through PangleInitializer and reads the token once initialisation succeeds. A loaded token and
 * every kind of failure reach the listener through onBidderTokenLoaded or
 * onBidderTokenFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

internal class PangleBidderTokenLoader {

    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        pangleInitializer: PangleInitializer
    ) {
        val mediationDataParser = PangleMediationDataParser(extras)
        try {
            val pangleIdentifiers = mediationDataParser.parsePangleIdentifiers()
            val userConsent = mediationDataParser.parseUserConsent()

            // The token needs only the appId. Null identifiers mean that neither app_id with
            // placement_id nor a usable composite_id was supplied.
            if (pangleIdentifiers != null) {
                pangleInitializer.initialize(
                    pangleIdentifiers.appId,
                    userConsent,
                    context,
                    object : PangleInitializer.PangleInitCallback {
                        override fun onSuccess() {
                            provideTokenFromInitializedSdk(listener)
                        }

                        // The SDK error code is dropped, and only the message is appended to the
                        // fixed prefix.
                        override fun onError(code: Int, message: String) {
                            listener.onBidderTokenFailedToLoad(
                                INITIALISATION_ERROR + message,
                            )
                        }
                    },
                )
            } else {
                listener.onBidderTokenFailedToLoad(INVALID_REQUEST_PAREMETERS_ERROR)
            }
        } catch (e: Throwable) {
            listener.onBidderTokenFailedToLoad(e.toString())
        }
    }

    private fun provideTokenFromInitializedSdk(listener: MediatedBidderTokenLoadListener) {
        // Runs only after the SDK reports success. A throw from the token getter is reported as a
        // failure instead of propagating to whoever invoked onSuccess.
        try {
            listener.onBidderTokenLoaded(PAGSdk.getBiddingToken())
        } catch (e: Throwable) {
            listener.onBidderTokenFailedToLoad(e.toString())
        }
    }

    private companion object {
        const val INITIALISATION_ERROR = "Pangle initialisation error. "
        const val INVALID_REQUEST_PAREMETERS_ERROR = "Invalid token request parameters."
    }
}
