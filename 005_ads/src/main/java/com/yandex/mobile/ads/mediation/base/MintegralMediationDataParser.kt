/*
 * Reads adapter settings from the local and server extras: identifiers, ad sizes, bid ID and
 * consent. Identifiers come from separate server keys, with a slash-delimited composite ID as a
 * fallback. Each parse method returns null for a missing or malformed value instead of throwing.
 */
package com.yandex.mobile.ads.mediation.base

import org.json.JSONObject

internal class MintegralMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    private companion object {
        const val APP_ID = "app_id"

        const val APP_KEY = "app_key"

        const val USER_CONSENT = "user_consent"

        const val PLACEMENT_ID = "placement_id"

        const val UNIT_ID = "unit_id"

        const val AD_WIDTH = "width"

        const val AD_HEIGHT = "height"

        const val BIDDING_DATA = "bidding_data"

        const val BID_ID = "bid_id"

        const val FAIL_NULL_VALUE = "null"

        const val COMPOSITE_ID = "composite_id"

        private const val DELIMITER = "/"
    }

    fun parseMintegralIdentifiers(): MintegralIdentifiers? {
        var appId: String? = serverExtras[APP_ID]
        var appKey: String? = serverExtras[APP_KEY]
        var placementId: String? = serverExtras[PLACEMENT_ID]
        var unitId: String? = serverExtras[UNIT_ID]
        val compositeId = serverExtras[COMPOSITE_ID]

        // Parse composite ID if direct parameters are missing
        val needParseComposite = appId.isNullOrBlank() || appKey.isNullOrBlank() ||
            placementId.isNullOrBlank() || unitId.isNullOrBlank()

        // The composite is used only when some direct key is null or blank and composite_id
        // exists. It must split into at least four parts, and then it replaces all four values,
        // including those given directly. For example, "a/k/p/u" gives appId a, appKey k,
        // placementId p and unitId u, while "a//p/u" leaves appKey null, so the result is null.
        if (needParseComposite && compositeId != null) {
            val splitted = compositeId.split(DELIMITER).toTypedArray()

            if (splitted.size >= 4) {
                appId = parseCompositeParameter(splitted[0])
                appKey = parseCompositeParameter(splitted[1])
                placementId = parseCompositeParameter(splitted[2])
                unitId = parseCompositeParameter(splitted[3])
            }
        }

        return createIdentifiers(appId, appKey, placementId, unitId)
    }

    /**
     * Local extras hold typed objects, so a width stored as a Long or a String yields null here;
     * the server variants parse strings instead.
     */
    fun parseLocalAdWidth(): Int? = localExtras[AD_WIDTH] as? Int

    fun parseLocalAdHeight(): Int? = localExtras[AD_HEIGHT] as? Int

    fun parseServerAdWidth(): Int? = serverExtras[AD_WIDTH]?.toIntOrNull()

    fun parseServerAdHeight(): Int? = serverExtras[AD_HEIGHT]?.toIntOrNull()

    /**
     * Returns bid_id from the bidding_data JSON. It is null when that data is absent or empty, the
     * JSON is invalid or has no such key, or the ID is empty or the text "null".
     */
    fun parseBidId(): String? {
        return try {
            val biddingData = serverExtras[BIDDING_DATA] ?: ""
            if (biddingData.isEmpty()) return null

            val rawBidId = JSONObject(biddingData).getString(BID_ID)
            rawBidId.takeIf { it.isNotEmpty() && it != FAIL_NULL_VALUE }
        } catch (e: Exception) {
            null
        }
    }

    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    /**
     * Maps a blank composite part to null so that createIdentifiers rejects it.
     */
    private fun parseCompositeParameter(parameterValue: String?): String? {
        return parameterValue?.takeIf { it.isNotBlank() }
    }

    private fun createIdentifiers(
        appId: String?,
        appKey: String?,
        placementId: String?,
        unitId: String?,
    ): MintegralIdentifiers? {
        return if (appId == null || appKey == null || placementId == null || unitId == null) {
            null
        } else {
            MintegralIdentifiers(appId, appKey, placementId, unitId)
        }
    }
}
