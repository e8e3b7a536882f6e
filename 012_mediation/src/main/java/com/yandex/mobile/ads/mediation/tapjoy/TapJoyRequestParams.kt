/*
 * Extracts identifiers from the request params only, using placement_name and sdk_key. When
 * placement_name is absent it falls back to a composite_id of the form key/placement.
 */
package com.yandex.mobile.ads.mediation.tapjoy

class TapJoyRequestParams(val serverParams: Map<String, Any?>, val requestParams: Map<String, String>) {
    fun toIdentifiers(): TapJoyIdentifiers? {
        var sdkKey = requestParams["sdk_key"]
        var placementName = requestParams["placement_name"]

        if (placementName == null) {
            requestParams["composite_id"]?.split("/")?.let { parts ->
                if (parts.size >= 2) {
                    sdkKey = parts[0].ifBlank { null }
                    placementName = parts[1].ifBlank { null }
                }
            }
        }

        // Copied to vals because vars captured in the lambda above cannot be smart-cast.
        val key = sdkKey
        val name = placementName
        return if (key != null && name != null) {
            TapJoyIdentifiers(sdkKey = key, placementName = name)
        } else {
            null
        }
    }
}
