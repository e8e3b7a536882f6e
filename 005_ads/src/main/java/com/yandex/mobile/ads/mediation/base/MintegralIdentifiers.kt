/*
 * Holds the four non-null identifiers that the parser produces together.
 */
package com.yandex.mobile.ads.mediation.base

internal data class MintegralIdentifiers(
    val appId: String,
    val appKey: String,
    val placementId: String,
    val adUnitId: String,
)
