/*
 * Reads Bigo settings from mediation extras: identifiers, sizes, bid id and test mode from server
 * extras, and sizes and user consent from local extras. Each property recomputes its value on
 * every read.
 */
package com.yandex.mobile.ads.mediation.bigoads

import org.json.JSONObject

/**
 * Parser of mediation network data.
 *
 * @property localExtras       local extras.
 * @property serverExtras      server extras.
 */
public class BigoDataParser private constructor(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    /**
     * Parsers made by create(serverExtras) have empty localExtras, so localWidth, localHeight and
     * userConsent are always null.
     */
    public class BigoDataParserFactory {

        public fun create(localExtras: Map<String, Any>, serverExtras: Map<String, String>): BigoDataParser =
            BigoDataParser(localExtras, serverExtras)

        public fun create(serverExtras: Map<String, String>): BigoDataParser {
            return BigoDataParser(
                localExtras = emptyMap(),
                serverExtras = serverExtras,
            )
        }
    }

    val identifiers: BigoAdsIdentifiers?
        get() {
            val compositeId = serverExtras["composite_id"]
            var appId = serverExtras["app_id"]
            var slotId = serverExtras["slot_id"]

            // Separate app_id and slot_id win; if either is null or empty, composite_id is tried,
            // e.g. "123/456" gives appId 123 and slotId 456.
            if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
                compositeId?.let { certainCompositeId ->
                    certainCompositeId.split("/").takeIf { it.size == 2 }?.let {
                        appId = it[0].takeIf { appId -> appId.isNotEmpty() }
                        slotId = it[1].takeIf { slotId -> slotId.isNotEmpty() }
                    }
                }
            }

            // The !! is needed because the vars are reassigned inside a lambda, so smart casts
            // cannot apply.
            return if (appId != null && slotId != null) BigoAdsIdentifiers(
                appId = appId!!,
                slotId = slotId!!
            ) else null
        }

    val localWidth: Int?
        get() = localExtras["width"] as? Int

    val localHeight: Int?
        get() = localExtras["height"] as? Int

    val serverWidth: Int?
        get() = serverExtras["width"]?.toIntOrNull()

    val serverHeight: Int?
        get() = serverExtras["height"]?.toIntOrNull()

    /**
     * Malformed JSON or a missing bid_id throws and becomes null, as do an empty value and the
     * literal string "null".
     */
    val bidId: String?
        get() = try {
            val biddingData: String? = serverExtras["bidding_data"]

            biddingData
                ?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    JSONObject(it).getString("bid_id")
                }?.takeIf {
                    it.isNotEmpty() && "null" != it
                }
        } catch (e: Exception) {
            null
        }

    val userConsent: Boolean?
        get() = localExtras["user_consent"] as? Boolean

    /**
     * Only "true", in any letter case, enables test mode; a missing key gives false.
     */
    val isTestMode: Boolean
        get() = serverExtras["test_mode"].toBoolean()
}
