/*
 * Extracts network credentials and an optional bid id from the server extras map; the local extras
 * are accepted but never read.
 */
package com.yandex.mobile.ads.mediation.maticoo

import org.json.JSONObject

class MaticooRequestParams(
    @Suppress("UNUSED_PARAMETER") localExtras: Map<String, Any>,
    private val params: Map<String, String>
) {

    /**
     * Example: app_key "A" and placement_id "P" give (A, P). If either is missing or empty,
     * composite_id "A/P/x" gives (A, P) from its first two slash parts. A composite_id of "A"
     * alone, or no usable key at all, gives null.
     */
    fun getCredentials(): AdCredentials? {
        val appKey = params[KEY_APP]
        val placementId = params[KEY_PLACEMENT]
        if (appKey != null && appKey.isNotEmpty() && placementId != null && placementId.isNotEmpty()) {
            return AdCredentials(appKey, placementId)
        }
        val compositeId = params[KEY_COMPOSITE_ID]
        if (compositeId != null) {
            val info = compositeId.split("/").toTypedArray()
            if (info.size > 1) {
                return AdCredentials(info[0], info[1])
            }
        }
        return null
    }

    /**
     * Parses bidding_data as JSON and returns its bid_id. A missing key, invalid JSON, an empty
     * value or the literal text "null" all yield null.
     */
    fun getBidId(): String? {
        try {
            val extras = params[KEY_BIDDING_DATA] ?: return null
            val bidId = JSONObject(extras).getString("bid_id")
            return if (bidId.isEmpty() || bidId == "null") null else bidId
        } catch (ignored: Exception) {
            // no-op
        }
        return null
    }

    companion object {
        const val KEY_PLACEMENT: String = "placement_id"
        const val KEY_APP: String = "app_key"
        const val KEY_COMPOSITE_ID: String = "composite_id"
        private const val KEY_BIDDING_DATA = "bidding_data"
    }
}
