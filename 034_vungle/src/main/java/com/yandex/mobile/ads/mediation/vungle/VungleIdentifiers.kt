/*
 * An app id and placement id pair, compared by value as a data class.
 */
package com.yandex.mobile.ads.mediation.vungle

data class VungleIdentifiers(
    val appId: String,
    val placementId: String,
)
