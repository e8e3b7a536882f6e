/*
 * Returns the ad service's current bid token on each call, with no caching.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinAdService

internal class BidTokenProvider(private val adService: AppLovinAdService) : BidderTokenComponent {

    override fun getBidderToken(): String = adService.bidToken

}
