package com.yandex.mobile.ads.mediation.chartboost

/** Chartboost app ID, app signature and optional location. */
internal data class ChartboostIdentifiers(
    @JvmField val appId: String,
    @JvmField val appSignature: String,
    @JvmField val location: String?
)
