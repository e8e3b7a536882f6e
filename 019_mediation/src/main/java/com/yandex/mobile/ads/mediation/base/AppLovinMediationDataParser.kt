/*
 * Reads AppLovin-related values from two extras maps: typed local extras and string server extras.
 * Each parse method stands alone and returns null instead of throwing when a value is absent, has
 * the wrong type or is malformed.
 */
package com.yandex.mobile.ads.mediation.base

import org.json.JSONObject

import kotlin.collections.emptyMap

internal class AppLovinMediationDataParser(
    private val localExtras: Map<String, Any?> = emptyMap(),
    private val serverExtras: Map<String, String>
) {
    private fun parseCompositeParameter(parameterValue: String?): String? {
        return if (parameterValue.isNullOrEmpty()) null else parameterValue
    }

    /**
     * A zone_id entry wins and is paired with the sdk_key entry. Otherwise composite_id is split
     * on "/": "key/zone" gives sdkKey "key" and zoneId "zone", and "/zone" gives a null key. Both
     * "key/" and a string with no "/" yield null overall. Parts beyond the second are ignored.
     */
    fun parseAppLovinIdentifiers(): AppLovinIdentifiers? {
        var sdkKey = serverExtras[SDK_KEY]
        var zoneId = serverExtras[ZONE_ID]

        if (zoneId == null) {
            val composite = serverExtras[COMPOSITE_ID]
            val parts = composite?.split(DELIMITER)

            if (parts != null && parts.size >= 2) {
                sdkKey = parseCompositeParameter(parts[0])
                zoneId = parseCompositeParameter(parts[1])
            }
        }

        return zoneId?.let { AppLovinIdentifiers(sdkKey, it) }
    }

    fun parseLocalAdWidth(): Int? {
        return localExtras[AD_WIDTH] as? Int
    }

    fun parseLocalAdHeight(): Int? {
        return localExtras[AD_HEIGHT] as? Int
    }

    /**
     * Server values arrive as strings. A non-integer such as "320.5" makes toInt throw, and the
     * exception is turned into null.
     */
    fun parseServerAdWidth(): Int? {
        return try {
            serverExtras[AD_WIDTH]?.toInt()
        } catch (exception: Exception) {
            null
        }
    }

    fun parseServerAdHeight(): Int? {
        return try {
            serverExtras[AD_HEIGHT]?.toInt()
        } catch (exception: Exception) {
            null
        }
    }

    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    fun parseAge(): Int? {
        val age = localExtras[AGE]

        // Only a String is accepted here: "25" becomes 25, while "abc" becomes null.
        if (age !is String) {
            return null
        }

        return try {
            age.toInt()
        } catch (ex: Exception) {
            null
        }
    }

    fun parseBidId(): String? {
        // Expects JSON such as {"bid_id":"x"}. Invalid JSON or a missing bid_id makes JSONObject
        // throw, giving null. An empty value or the literal text "null" also maps to null.
        try {
            val rawBiddingData = serverExtras[BIDDING_DATA]
                ?: return null

            val biddingDataObject = JSONObject(rawBiddingData)
            val bidId =  biddingDataObject.getString(BID_ID)


            return if (bidId.isNullOrEmpty() || FAIL_NULL_VALUE == bidId) {
                null
            } else {
                bidId
            }

        } catch (ignore: java.lang.Exception) {
            return null
        }
    }

    fun parseAgeRestrictedUser(): Boolean? {
        return localExtras[AGE_RESTRICTED_USER] as? Boolean
    }

    companion object {

        private const val AGE = "age"

        private const val AD_WIDTH = "width"
        private const val AD_HEIGHT = "height"

        private const val USER_CONSENT = "user_consent"
        private const val AGE_RESTRICTED_USER = "age_restricted_user"
        private const val BIDDING_DATA = "bidding_data"
        private const val BID_ID = "bid_id"
        private const val FAIL_NULL_VALUE = "null"

        private const val SDK_KEY = "sdk_key"
        private const val ZONE_ID = "zone_id"
        private const val COMPOSITE_ID = "composite_id"

        private const val DELIMITER = "/"
    }
}
