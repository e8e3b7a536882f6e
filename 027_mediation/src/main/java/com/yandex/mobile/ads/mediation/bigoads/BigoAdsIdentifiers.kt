/*
 * Pairs the app and slot identifiers parsed from server extras.
 */
package com.yandex.mobile.ads.mediation.bigoads

data class BigoAdsIdentifiers(
    val appId: String,
    val slotId: String
)
