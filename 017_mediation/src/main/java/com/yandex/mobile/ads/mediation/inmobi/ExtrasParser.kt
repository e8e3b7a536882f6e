/*
 * Turns mediation extras into InMobiRequestParams: ids, banner size, privacy flags and an optional
 * bid id. Malformed values become null rather than throwing.
 */
package com.yandex.mobile.ads.mediation.inmobi

import org.json.JSONObject

internal class ExtrasParser {

    fun parse(localExtras: Map<String, Any>, serverExtras: Map<String, String>): InMobiRequestParams {
        val accountId = serverExtras["account_id"]
        val placementId = serverExtras["placement_id"]
        // Falls back to "composite_id" in the form "<account>/<placement>" when either id is missing.
        val parsed = if (accountId.isNullOrBlank() || placementId.isNullOrBlank()) {
            // For example, "acc/123/x" gives ("acc", "123"). A blank part becomes null, and fewer
            // than two parts keeps the original pair.
            serverExtras["composite_id"]
                ?.split("/")
                ?.takeIf { it.size >= 2 }
                ?.let { parts -> Pair(parts[0].takeIf { it.isNotBlank() }, parts[1].takeIf { it.isNotBlank() }) }
                ?: Pair(accountId, placementId)
        } else {
            Pair(accountId, placementId)
        }

        // Any failure, such as invalid JSON or a missing bid_id key, yields null, and the text
        // "null" counts as absent.
        val bidId = runCatching {
            serverExtras["bidding_data"]
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.let { JSONObject(it) }
                ?.getString("bid_id")
                ?.takeIf { it.isNotEmpty() }
                ?.takeIf { it != "null" }
                ?.toByteArray()
        }.getOrElse { null }

        // For width and height, a server value wins over a local one. A placement id of "abc" or a
        // width of "1.5" becomes null. Age is taken only from a String local extra, so "25" gives
        // 25.
        return InMobiRequestParams(
            accountId = parsed.first,
            placementId = parsed.second?.toLongOrNull(),
            width = serverExtras["width"]?.toIntOrNull()
                ?: (localExtras["width"] as? Int),
            height = serverExtras["height"]?.toIntOrNull()
                ?: (localExtras["height"] as? Int),
            userConsent = localExtras["user_consent"] as? Boolean,
            ageRestrictedUser = localExtras["age_restricted_user"] as? Boolean,
            age = (localExtras["age"] as? String)?.toIntOrNull(),
            bidId = bidId,
        )
    }
}
