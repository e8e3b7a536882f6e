package com.yandex.mobile.ads.mediation.applovin

/**
 * Ad unit configuration which is used to load ads
 */
class AdUnitConfig(
    /**
     * SDK key, if provided
     */
    val sdkKey: String?,
    /**
     * Ad unit identifier
     */
    val adUnitId: String
)
