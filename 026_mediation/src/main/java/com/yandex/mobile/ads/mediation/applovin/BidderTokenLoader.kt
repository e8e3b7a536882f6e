/*
 * Fetches an AppLovin bidder token for a bidding request. Server extras are parsed for an SDK key,
 * the SDK is obtained through AppLovinSdkProvider, and the token goes to the listener together
 * with the unchanged banner size. Invalid zone settings or a thrown exception end in a failure
 * call instead.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

/**
 * Class for loading bidder token
 */
class BidderTokenLoader(
    appLovinSdkProvider: AppLovinSdkProvider
) {

    private val appLovinSdkProvider: AppLovinSdkProvider = appLovinSdkProvider

    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        bannerSize: MediatedBannerSize?
    ) {
        try {
            // Local extras are empty here, so googleAid below is always null and only server
            // extras matter.
            val zoneExtras = ZoneExtras(
                emptyMap(),
                extras
            )

            val zoneConfig = zoneExtras.parseZoneConfig()

            // Only the SDK key is used. The zone id only decides whether the request parameters
            // count as valid.
            if (zoneConfig != null) {
                val sdkKey = zoneConfig.sdkKey
                val testMode = zoneExtras.isTestMode
                val googleAid = zoneExtras.googleAid

                // The listener is called from the callback passed to loadSdk, not before it.
                appLovinSdkProvider.loadSdk(
                    context = context,
                    sdkKey = sdkKey,
                    isTestMode = testMode,
                    googleAid = googleAid
                ) { appLovinSdk ->

                    val token = appLovinSdk.bidderTokenComponent.getBidderToken()

                    // Exceptions thrown here reach the outer catch only if loadSdk runs this
                    // callback before it returns.
                    listener.onBidderTokenLoaded(token, bannerSize)
                }
            } else {
                listener.onBidderTokenFailedToLoad("Invalid token request parameters.")
            }
        } catch (e: Exception) {
            // Exceptions thrown while parsing or calling loadSdk become a failure with the
            // exception text.
            listener.onBidderTokenFailedToLoad(e.toString())
        }
    }
}
