/*
 * Reads Vungle identifiers, privacy flags, the bid id and the GMS requirement from the client and
 * server parameter maps, returning null for anything missing or malformed.
 */
package com.yandex.mobile.ads.mediation.vungle

import org.json.JSONObject

internal class VungleRequestParams(
    @JvmField val clientParams: Map<String, Any?>,
    @JvmField val serverParams: Map<String, String?>,
) {

    fun buildPlacement(): VungleIdentifiers? {
        var appIdValue: String? = serverParams["app_id"]
        var placementIdValue: String? = serverParams["placement_id"]
        val compositeId: String? = serverParams["composite_id"]

        // composite_id is used only when placement_id is absent, and then it also overrides
        // app_id. For example "app1/pl2" gives app1 and pl2, "/pl2" gives a null app id and so no
        // identifiers, and segments after the second are ignored.
        if (placementIdValue == null && compositeId != null) {
            val parts = compositeId.split("/")

            if (parts.size >= 2) {
                appIdValue = parts[0].takeIf { it.isNotBlank() }
                placementIdValue = parts[1].takeIf { it.isNotBlank() }
            }
        }

        return if (placementIdValue == null || appIdValue == null) {
            null
        } else {
            VungleIdentifiers(appIdValue, placementIdValue)
        }
    }

    fun getUserConsent(): Boolean? = clientParams["user_consent"] as? Boolean

    fun getAgeRestricted(): Boolean? = clientParams["age_restricted_user"] as? Boolean

    fun getBidId(): String? {
        var bidId: String? = null

        serverParams["bidding_data"]?.let { value ->
            try {
                val json = JSONObject(value)
                // A missing bid_id or unparseable JSON throws and is swallowed, leaving bidId
                // null.
                json.getString("bid_id")?.let { bidId = it }
            } catch (ignored: Exception) {
            }
        }

        // The literal string "null" is treated like a missing value.
        if (bidId.isNullOrEmpty() || "null" == bidId) {
            return null
        }

        return bidId
    }

    fun getGmsAvailability(): Boolean? {
        // toBoolean gives true only for "true" in any case; an absent key gives null.
        return runCatching { serverParams["require_gms_availability"]?.toBoolean() }
            .getOrNull()
    }
}
