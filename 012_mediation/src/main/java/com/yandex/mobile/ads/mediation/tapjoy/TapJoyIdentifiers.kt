/*
 * SDK key and placement name pair built by TapJoyRequestParams.toIdentifiers.
 */
package com.yandex.mobile.ads.mediation.tapjoy

data class TapJoyIdentifiers(
    val sdkKey: String,
    val placementName: String
)
