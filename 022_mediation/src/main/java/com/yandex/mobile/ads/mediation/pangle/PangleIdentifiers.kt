/*
 * Holds the app id used to start the SDK and the placement id used to request ads.
 */
package com.yandex.mobile.ads.mediation.pangle

data class PangleIdentifiers(
    @JvmField val appId: String,
    @JvmField val placementId: String,
)
