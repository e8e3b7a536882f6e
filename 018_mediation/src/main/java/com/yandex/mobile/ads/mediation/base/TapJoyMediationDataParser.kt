package com.yandex.mobile.ads.mediation.base

import org.json.JSONObject

/** Reads the Tapjoy keys: server `sdk_key`, `placement_name` (or `composite_id` "sdkKey/placement"), `bidding_data`; local privacy flags. */
class TapJoyMediationDataParser(
    localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>,
) {
    val userConsent = localExtras["user_consent"] as? Boolean
    val ageRestrictedUser = localExtras["age_restricted_user"] as? Boolean

    fun parseTapJoyIdentifiers(): TapJoyIdentifiers? {
        var sdkKey = serverExtras["sdk_key"]
        var placementName = serverExtras["placement_name"]
        if (placementName == null) {
            serverExtras["composite_id"]?.split("/")?.takeIf { it.size >= 2 }?.let { parts ->
                sdkKey = parts[0].ifBlank { null }
                placementName = parts[1].ifBlank { null }
            }
        }
        val key = sdkKey ?: return null
        return placementName?.let { TapJoyIdentifiers(key, it) }
    }

    /** The entries of the `bidding_data` JSON object, or null when there is none. */
    fun parseAuctionData(): HashMap<String, String>? = runCatching {
        val json = JSONObject(serverExtras.getValue("bidding_data"))
        json.keys().asSequence().associateWithTo(HashMap()) { json.getString(it) }
    }.getOrNull()

    data class TapJoyIdentifiers(val sdkKey: String, val placementName: String)
}
