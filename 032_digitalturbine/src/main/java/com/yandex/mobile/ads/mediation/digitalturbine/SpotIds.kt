package com.yandex.mobile.ads.mediation.digitalturbine

/**
 * The DT app id and the slot (spot) id of one request.
 */
data class SpotIds(val appId: String, val slotId: String)
