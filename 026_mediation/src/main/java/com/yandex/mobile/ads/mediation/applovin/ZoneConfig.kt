package com.yandex.mobile.ads.mediation.applovin

/**
 * Zone configuration which is used to load ads
 */
class ZoneConfig(
    /**
     * SDK key, if provided
     */
    val sdkKey: String?,
    /**
     * Zone identifier
     */
    val zoneId: String
)
