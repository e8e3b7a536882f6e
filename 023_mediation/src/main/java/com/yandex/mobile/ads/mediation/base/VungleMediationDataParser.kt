package com.yandex.mobile.ads.mediation.base

/**
 * This class provides methods for parsing data needed for ad loading, specified on the server and in local extras.
 *
 * @property localExtras local extras for parsing.
 * @property serverExtras server extras for parsing.
 */
internal class VungleMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>,
) {

    /**
     * Helper function for creating [VungleIdentifiers]
     */
    private fun createIdentifiers(appId: String?, placementId: String?) =
        if (placementId != null && appId != null) {
            VungleIdentifiers(
                appId = appId,
                placementId = placementId,
            )
        } else {
            null
        }

    /**
     * Helper function returning null for a null or blank parameter
     */
    private fun parseCompositeParameter(parameter: String?): String? {
        return if (parameter.isNullOrBlank()) {
            null
        } else {
            parameter
        }
    }

    /**
     * Parse [VungleIdentifiers] from server extras or return null.
     * Check server extras firstly for [PLACEMENT_ID] or [COMPOSITE_ID].
     * Parse [APP_ID] from server extras.
     * [COMPOSITE_ID] has the format "appId/placementId".
     *
     * @see [VungleIdentifiers]
     */
    fun parseVungleIdentifiers(): VungleIdentifiers? {
        var parsedAppId = serverExtras[APP_ID]
        var parsedPlacementId = serverExtras[PLACEMENT_ID]

        // An explicit placement_id wins. composite_id is read only when placement_id is absent,
        // and then it replaces app_id.
        if (parsedPlacementId == null) {
            val compositeId = serverExtras[COMPOSITE_ID]
            if (compositeId != null) {
                // For example, "123/abc" gives appId "123" and placementId "abc", and "123/abc/x"
                // ignores the rest. "123" with no slash leaves both values unchanged. Blank halves
                // become null.
                val split = compositeId.split(DELIMITER).toTypedArray()
                if (split.size >= 2) {
                    parsedAppId = parseCompositeParameter(split[0])
                    parsedPlacementId = parseCompositeParameter(split[1])
                }
            }
        }

        return createIdentifiers(parsedAppId, parsedPlacementId)
    }

    /**
     * Parse requested ad width from local extras or return null.
     */
    fun parseLocalAdWidth(): Int? =
        try {
            // A value of another type throws ClassCastException, which is caught here, so a wrong
            // type yields null.
            localExtras[AD_WIDTH] as Int?
        } catch (ignore: Exception) {
            null
        }

    /**
     * Parse requested ad height from local extras or return null.
     */
    fun parseLocalAdHeight(): Int? =
        try {
            localExtras[AD_HEIGHT] as Int?
        } catch (ignore: Exception) {
            null
        }

    /**
     * Parse requested ad width from server extras or return null
     */
    fun parseServerAdWidth(): Int? =
        try {
            // Non-numeric text throws NumberFormatException, so it yields null.
            serverExtras[AD_WIDTH]?.toInt()
        } catch (ignore: Exception) {
            null
        }

    /**
     * Parse requested ad height from server extras or return null
     */
    fun parseServerAdHeight(): Int? =
        try {
            serverExtras[AD_HEIGHT]?.toInt()
        } catch (ignore: Exception) {
            null
        }

    /**
     * Parse information about user consent.
     */
    fun parseUserConsent(): Boolean? {
        // The as? cast turns a missing or non-Boolean value into null, and then no consent is sent
        // to the SDK.
        return localExtras[USER_CONSENT] as? Boolean
    }

    /**
     * Parse information about age restricted user.
     */
    fun parseAgeRestrictedUser(): Boolean? {
        return localExtras[AGE_RESTRICTED_USER] as? Boolean
    }

    private companion object {
        private const val COMPOSITE_ID = "composite_id"
        private const val APP_ID = "app_id"
        private const val PLACEMENT_ID = "placement_id"
        private const val AD_WIDTH = "width"
        private const val AD_HEIGHT = "height"
        private const val USER_CONSENT = "user_consent"
        private const val AGE_RESTRICTED_USER = "age_restricted_user"
        private const val DELIMITER = "/"
    }
}
