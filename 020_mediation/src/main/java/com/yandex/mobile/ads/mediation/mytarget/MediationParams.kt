/*
 * Reads typed values from the user and server parameter maps. Each reader returns null when its
 * key is missing, has the wrong type or fails to parse.
 */
package com.yandex.mobile.ads.mediation.mytarget

import org.json.JSONObject

internal class MediationParams(
    @JvmField val userParams: Map<String, Any>,
    @JvmField val serverParams: Map<String, Any>,
) {

    fun parseSlotId(): Int? {
        return try {
            // Only a String slot_id is accepted. A numeric value stored as Int yields null.
            serverParams["slot_id"]
                ?.let { it as? String }
                ?.let { Integer.parseInt(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun userConsent(): Boolean? {
        return userParams["user_consent"] as? Boolean
    }

    fun contextTags(): List<String>? {
        val list = userParams["context_tags"] as? List<*> ?: return null

        for (item in list) {
            // A single non-String element makes the whole result null instead of being filtered
            // out.
            if (item !is String) return null
        }

        return list as? List<String>
    }

    fun bidId(): String? {
        return try {
            val biddingData = (serverParams["bidding_data"] as? String)
                ?: return null

            val json = JSONObject(biddingData)

            // A missing bid_id or malformed JSON throws and ends in null. A JSON null reads back
            // as the text "null", which the next check rejects.
            val id = json.getString("bid_id")

            when {
                id.isNullOrEmpty() -> null
                "null" == id -> null
                else -> id
            }
        } catch (e: Exception) {
            null
        }
    }
}
