/*
 * Reads AppLovin zone settings from server extras (strings) and local extras (any objects).
 * parseZoneConfig yields a ZoneConfig only when a zone id can be found. The other properties
 * return null or false rather than throwing on absent or malformed values.
 */
package com.yandex.mobile.ads.mediation.applovin

import org.json.JSONObject

class ZoneExtras(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    /**
     * @return parsed [ZoneConfig] from server response
     */
    fun parseZoneConfig(): ZoneConfig? {

        var sdkKey = serverExtras["sdk_key"]
        var zoneId = serverExtras["zone_id"]

        // The composite id is used only without zone_id, and it then overrides sdk_key. For
        // "k/z/x", the key is "k", the zone is "z" and "x" is ignored. A single part such as "z"
        // keeps sdk_key and finds no zone.
        if (zoneId == null) {
            val placementId = serverExtras["composite_id"]
            if (placementId != null) {
                val components = placementId.split("/")
                if (components.size >= 2) {
                    sdkKey = components[0].takeIf { it.isNotEmpty() }
                    zoneId = components[1].takeIf { it.isNotEmpty() }
                }
            }
        }

        return zoneId?.let { ZoneConfig(sdkKey, it) }
    }

    @get:JvmSynthetic
    val localWidth: Int?
        get() = localExtras["width"] as? Int

    @get:JvmSynthetic
    val localHeight: Int?
        get() = localExtras["height"] as? Int

    /**
     * toIntOrNull turns non-numeric text such as "50dp" into null.
     */
    @get:JvmSynthetic
    val serverHeight: Int?
        get() = serverExtras["height"]?.toIntOrNull()

    @get:JvmSynthetic
    val serverWidth: Int?
        get() = serverExtras["width"]?.toIntOrNull()

    /**
     * Only "true", in any letter case, gives true. A missing value gives false.
     */
    @get:JvmSynthetic
    val isTestMode: Boolean
        get() = serverExtras["test_mode"].toBoolean()

    @get:JvmSynthetic
    val userConsent: Boolean?
        get() = localExtras["user_consent"] as? Boolean

    @get:JvmSynthetic
    val googleAid: String?
        get() = localExtras["google_aid"] as? String

    @get:JvmSynthetic
    val biddingId: String?
        get() = try {
            // bidding_data must be a JSON object with a bid_id. Bad JSON or a missing key throws
            // and is caught as null. An empty value or the text "null" also counts as absent.
            val bid = serverExtras["bidding_data"]
            if (bid != null) {
                val jsonObject = JSONObject(bid)
                val bidId = jsonObject.getString("bid_id")
                bidId.takeIf { it.isNotEmpty() && it != "null" }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
}
