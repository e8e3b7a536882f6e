/*
 * Holds the network, ad unit, revenue and raw network info of a loaded ad.
 */
package com.yandex.mobile.ads.mediation.ironsource

data class AdInfoData(
    val adNetwork: String,
    val adUnit: String,
    val revenue: Double,
    val networkAdInfo: String
)
