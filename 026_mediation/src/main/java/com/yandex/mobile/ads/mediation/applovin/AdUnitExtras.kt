/*
 * Reads AppLovin ad unit settings from server extras (string values) and local extras (any
 * values). parseAdUnit builds an AdUnitConfig, and the properties expose size, test mode, consent
 * and advertising id, returning null or false instead of throwing when a value is absent or has
 * the wrong type.
 */
package com.yandex.mobile.ads.mediation.applovin

/**
 * Parsing a ad unit from local and server extras
 */
class AdUnitExtras(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    /**
     * @return parsed [AdUnitConfig] or null if no ad unit identifier is present
     */
    fun parseAdUnit(): AdUnitConfig? {

        var sdkKey = serverExtras["sdk_key"]
        var adUnitId = serverExtras["ad_unit_id"]

        // The composite id is read only when ad_unit_id is missing, and then it replaces sdk_key.
        // Example: "key/unit" gives "key" and "unit", "/unit" gives a null key, and "key/" leaves
        // no ad unit, so null is returned.
        if (adUnitId == null) {
            val placementId = serverExtras["composite_id"]
            if (placementId != null) {
                val components = placementId.split("/")
                if (components.size >= 2) {
                    sdkKey = components[0].takeIf { it.isNotEmpty() }
                    adUnitId = components[1].takeIf { it.isNotEmpty() }
                }
            }
        }

        return adUnitId?.let { AdUnitConfig(sdkKey, it) }
    }

    /**
     * A value of another type, such as a Long or a String, reads as null.
     */
    @get:JvmSynthetic
    val localWidth: Int?
        get() = localExtras["width"] as? Int

    @get:JvmSynthetic
    val localHeight: Int?
        get() = localExtras["height"] as? Int

    @get:JvmSynthetic
    val serverHeight: Int?
        get() = try {
            // Non-numeric text such as "50px" makes toInt throw, and the catch turns that into
            // null.
            serverExtras["height"]?.toInt()
        } catch (e: Exception) {
            null
        }

    @get:JvmSynthetic
    val serverWidth: Int?
        get() = try {
            serverExtras["width"]?.toInt()
        } catch (e: Exception) {
            null
        }

    @get:JvmSynthetic
    val isTestMode: Boolean
        get() = serverExtras["test_mode"].toBoolean()

    @get:JvmSynthetic
    val userConsent: Boolean?
        get() = localExtras["user_consent"] as? Boolean

    @get:JvmSynthetic
    val googleAid: String?
        get() = localExtras["google_aid"] as? String
}
