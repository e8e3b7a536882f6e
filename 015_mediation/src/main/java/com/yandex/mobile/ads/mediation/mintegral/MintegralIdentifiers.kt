package com.yandex.mobile.ads.mediation.mintegral

/**
 * Only appId and appKey are passed to SDK initialization.
 */
internal data class MintegralIdentifiers(
    val appId: String,
    val appKey: String,
    val placementId: String,
    val adUnitId: String,
)
