/*
 * Reads Pangle identifiers, the bid id and the user consent flag from an adapter's consent map and
 * string server parameters.
 */
package com.yandex.mobile.ads.mediation.pangle

import org.json.JSONObject

class PangleRequestData(
    val consent: Map<String, Any?>,
    val params: Map<String, String>,
) {
    fun getIdentifiers(): PangleIdentifiers? {
        var appId = params["app_id"]
        var placementId = params["placement_id"]
        // An explicit placement_id wins; composite_id is read only when it is missing, and then
        // replaces app_id as well, so app_id "A" with composite "B/C" yields app B.
        if (placementId == null) {
            // "composite_id" holds both identifiers as "<app id>/<placement id>"
            params["composite_id"]?.let {
                val ids = it.split("/")
                // Extra segments are ignored and a blank part becomes null; "123/" splits to
                // ["123", ""], so no identifiers are returned.
                if (ids.size >= 2) {
                    appId = ids[0].ifBlank { null }
                    placementId = ids[1].ifBlank { null }
                }
            }
        }
        return if (appId == null || placementId == null) null else PangleIdentifiers(appId!!, placementId!!)
    }

    fun getBidId(): String? {
        val bidId = when (val data = params["bidding_data"]) {
            is String -> {
                try {
                    JSONObject(data).getString("bid_id")
                } catch (ignored: Exception) {
                    null
                }
            }
            else -> null
        }
        // A missing, empty or literal "null" bid_id, as well as unparsable JSON, all give null.
        return if (bidId == null || bidId.isEmpty() || bidId == "null") null else bidId
    }

    /**
     * Only a real Boolean counts; the string "true" yields null.
     */
    fun getUserConsent(): Boolean? = consent["user_consent"] as? Boolean
}
