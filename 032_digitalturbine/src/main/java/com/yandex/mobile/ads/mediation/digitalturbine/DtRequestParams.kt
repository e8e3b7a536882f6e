/*
 * Reads Digital Turbine ids and bid data out of the server parameter map. parseSpotIds prefers
 * separate app_id and slot_id values and falls back to a slash-separated composite_id.
 * parseBiddingId extracts bid_id from the JSON in bidding_data. Both methods return null rather
 * than throwing on bad input.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import org.json.JSONObject

internal class DtRequestParams(
    mediatedAdRequest: Map<String, Any>,
    private val serverParams: Map<String, String>,
) {

    fun parseSpotIds(): SpotIds? {
        var appId = serverParams["app_id"]
        var slotId = serverParams["slot_id"]

        // Falls back to a "appId/slotId" composite id when the separate ids are missing
        if (appId.isNullOrBlank() || slotId.isNullOrBlank()) {
            val compositeId = serverParams["composite_id"]
            val parsed = compositeId
                ?.takeIf { it.isNotBlank() }
                ?.split("/")
                ?.takeIf { it.size >= 2 }
                ?.let { parts ->
                    val first = parts[0].takeIf { it.isNotBlank() }
                    val second = parts[1].takeIf { it.isNotBlank() }
                    if (first != null && second != null) first to second else null
                }
            if (parsed != null) {
                appId = parsed.first
                slotId = parsed.second
            }
        }

        // The result is either null or a pair of non-blank ids.
        if (appId.isNullOrBlank() || slotId.isNullOrBlank()) return null
        return SpotIds(appId, slotId)
    }

    fun parseBiddingId(): String? {
        return try {
            val biddingDataStr = serverParams["bidding_data"].orEmpty()
            if (biddingDataStr.isEmpty()) return null
            val json = JSONObject(biddingDataStr)
            if (!json.has("bid_id")) return null
            // Example: {"bid_id":"abc"} gives "abc". An empty value, or a JSON null (which
            // optString renders as the text "null"), gives null, and malformed JSON lands in the
            // catch.
            val bidId = json.optString("bid_id", "")
            bidId.takeIf { it.isNotEmpty() && "null" != it }
        } catch (ignored: Exception) {
            null
        }
    }
}
