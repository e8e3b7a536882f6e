package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinAdService

internal class BidTokenProvider(private val adService: AppLovinAdService) {

    /**
     * Reads the token from adService on every call. Nothing is cached.
     */
    fun bidToken(): String = adService.bidToken

}
