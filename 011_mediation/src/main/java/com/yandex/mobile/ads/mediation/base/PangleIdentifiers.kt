/*
 * Holds the Pangle app and placement identifiers, both of them non-null.
 */
package com.yandex.mobile.ads.mediation.base

internal data class PangleIdentifiers(
    val appId: String,
    val placementId: String,
)
