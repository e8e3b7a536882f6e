package com.yandex.mobile.ads.mediation.base

/**
 * Vungle ad config class describing of app id and placement id.
 *
 * @property appId the Vungle app id.
 * @property placementId the Vungle placement id.
 */
internal data class VungleIdentifiers(
    val appId: String,
    val placementId: String,
)
