/*
 * Fetches an AppLovin bidding token off the calling thread and reports it through the listener.
 * Server extras are parsed into identifiers, the SDK key selects the AppLovin instance, and that
 * instance's ad service supplies the token.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import androidx.annotation.MainThread

import kotlin.concurrent.thread

internal class AppLovinBidderTokenLoader(
    private val appLovinSdkProvider: AppLovinSdkProvider
) {

    @MainThread
    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Each call starts a new thread, so listener callbacks run on that background thread
        // rather than the main thread. Any exception becomes a failure carrying the exception's
        // toString text.
        thread {
            try {
                AppLovinMediationDataParser(serverExtras = extras)
                    .parseAppLovinIdentifiers()
                    ?.also { identifiers ->
                        
                        val sdkKey = identifiers.sdkKey
                        val token = appLovinSdkProvider.getAppLovinSdk(context, sdkKey).adService.bidToken

                        listener.onBidderTokenLoaded(token)
                    } ?: run {
                    // Reached when no zone id could be parsed, even though only the SDK key is
                    // used for the token.
                    listener.onBidderTokenFailedToLoad(INVALID_REQUEST_PAREMETERS_ERROR)
                }
            } catch (exception: Exception) {
                listener.onBidderTokenFailedToLoad(exception.toString())
            }
        }
    }

    companion object {
        private const val INVALID_REQUEST_PAREMETERS_ERROR =
            "Invalid token request parameters."
    }
}
