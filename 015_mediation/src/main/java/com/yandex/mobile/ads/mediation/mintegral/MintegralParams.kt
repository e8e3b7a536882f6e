/*
 * Reads the Mintegral settings from the server data and the local extras. parseIdentifiers takes
 * the four ids from separate keys, or from a slash-separated composite id when any of them is
 * blank or missing. getBidId pulls a bid id out of JSON bidding data, and getUserConsent reads a
 * Boolean consent flag.
 */
package com.yandex.mobile.ads.mediation.mintegral

import org.json.JSONObject

class MintegralParams(
    @JvmField val extras: Map<String, Any>,
    @JvmField val config: Map<String, String>,
) {
    /**
     * Returns null unless all four ids are non-null in the end.
     */
    fun parseIdentifiers(): MintegralIdentifiers? {
        var appId    = config[KEY_APP_ID]
        var appKey   = config[KEY_APP_KEY]
        var placId   = config[KEY_PLACEMENT_ID]
        var unitId   = config[KEY_UNIT_ID]
        val compId   = config[KEY_COMPOSITE_ID]

        // Fallback: composite_id = "app_id/app_key/placement_id/unit_id"
        if ((appId.isNullOrBlank() || appKey.isNullOrBlank()
            || placId.isNullOrBlank() || unitId.isNullOrBlank()) && compId != null) {
            // Example: "a/b//d" gives appId a, appKey b, placId null and unitId d, so the result
            // is null. Segments after the fourth are ignored, and with fewer than four parts the
            // separately read values stay.
            val parts = compId.split(COMPOSITE_ID_DELIMITER)
            if (parts.size >= 4) {
                // A composite with four parts replaces all four values, even those already set by
                // their own keys.
                appId  = parts[0].takeIf { it.isNotBlank() }
                appKey = parts[1].takeIf { it.isNotBlank() }
                placId = parts[2].takeIf { it.isNotBlank() }
                unitId = parts[3].takeIf { it.isNotBlank() }
            }
        }

        return if (appId != null && appKey != null && placId != null && unitId != null) {
            MintegralIdentifiers(
                appId       = appId,
                appKey      = appKey,
                placementId = placId,
                adUnitId    = unitId,
            )
        } else null
    }

    /**
     * Returns null for missing or empty data, invalid JSON, a missing bid_id key, an empty id or
     * the literal text "null".
     */
    fun getBidId(): String? = try {
        val raw = config[KEY_BIDDING_DATA] ?: ""
        if (raw.isNotEmpty()) {
            val id = JSONObject(raw).getString("bid_id")
            id.takeIf { it.isNotEmpty() && it != "null" }
        } else null
    } catch (e: Exception) {
        null
    }

    /**
     * Only a real Boolean counts; a string such as "true" yields null.
     */
    fun getUserConsent(): Boolean? = extras[KEY_USER_CONSENT] as? Boolean

    private companion object {
        const val KEY_APP_ID          = "app_id"
        const val KEY_APP_KEY         = "app_key"
        const val KEY_PLACEMENT_ID    = "placement_id"
        const val KEY_UNIT_ID         = "unit_id"
        const val KEY_COMPOSITE_ID    = "composite_id"
        const val KEY_BIDDING_DATA    = "bidding_data"
        const val KEY_USER_CONSENT    = "user_consent"
        const val COMPOSITE_ID_DELIMITER = "/"
    }
}
