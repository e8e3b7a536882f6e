/*
 * Data holder for four Mintegral string identifiers, each exposed to Java as a plain field.
 */
package com.yandex.mobile.ads.mediation.mintegral

data class MintegralIdentifiers(
    @JvmField val appId: String,
    @JvmField val appKey: String,
    @JvmField val placementId: String,
    @JvmField val adUnitId: String,
)
