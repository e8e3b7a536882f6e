/*
 * Reads adapter settings from two maps. Local extras supply typed flags such as consent and age
 * restriction, and server extras supply strings for the identifiers and the bid id. The
 * one-argument constructor treats its map as server extras and uses no local extras.
 */
package com.yandex.mobile.ads.mediation.base

import android.text.TextUtils
import org.json.JSONObject

internal class PangleMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    constructor(extras: Map<String, String>) : this(emptyMap(), extras)

    fun parseBidId(): String? {
        return try {
            val bidDataJson = serverExtras[BIDDING_DATA]
            // Returns null when bidding_data is absent, lacks bid_id, is not valid JSON, or holds
            // an empty or literal "null" value. For example, {"bid_id":"abc"} yields "abc".
            bidDataJson?.let { JSONObject(it).getString(BID_ID) }.takeIf {
                !TextUtils.isEmpty(it)
                        && FAIL_NULL_VALUE != it
            }
        } catch (e: Exception) {
            null
        }
    }

    fun parseUserConsent(): Boolean? {
        // An absent or non-Boolean value gives null instead of throwing.
        return localExtras[USER_CONSENT] as? Boolean
    }

    fun parseAgeRestrictedUser(): Boolean? {
        return localExtras[AGE_RESTRICTED_USER] as? Boolean
    }

    fun parsePangleIdentifiers(): PangleIdentifiers? {
        var appId = serverExtras[APP_ID]
        var placementId = serverExtras[PLACEMENT_ID]

        // The composite form is used only when placement_id is missing, and it then overrides any
        // app_id. For example, "123/456" gives appId 123 and placementId 456. Any parts after the
        // second are ignored, and a blank part or fewer than two parts makes the result null.
        if (placementId == null) {
            serverExtras[COMPOSITE_ID]
                ?.split(DELIMITER)
                ?.takeIf { parts -> parts.size >= 2 }
                ?.also { parts ->
                    appId = parseCompositeParameter(parts[0])
                    placementId = parseCompositeParameter(parts[1])
                }
        }

        return createIdentifiers(appId, placementId)
    }

    private fun createIdentifiers(appId: String?, placementId: String?): PangleIdentifiers? {
        return if (placementId != null && appId != null) {
            PangleIdentifiers(appId, placementId)
        } else {
            null
        }
    }

    private fun parseCompositeParameter(parameterValue: String?): String? {
        return parameterValue?.takeIf(String::isNotBlank)
    }

    private companion object {
        private const val COMPOSITE_ID = "composite_id"
        private const val AGE_RESTRICTED_USER = "age_restricted_user"
        private const val APP_ID = "app_id"
        private const val PLACEMENT_ID = "placement_id"
        private const val USER_CONSENT = "user_consent"
        private const val BIDDING_DATA = "bidding_data"
        private const val BID_ID = "bid_id"
        private const val FAIL_NULL_VALUE = "null"
        private const val DELIMITER = "/"
    }
}
