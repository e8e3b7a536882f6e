package com.yandex.mobile.ads.mediation.chartboost

/** Chartboost app ID, app signature and optional location. */
internal data class ChartboostIdentifiers(
    val appId: String,
    val appSignature: String,
    val location: String?
)
