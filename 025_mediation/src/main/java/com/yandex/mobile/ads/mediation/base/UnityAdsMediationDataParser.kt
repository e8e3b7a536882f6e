/*
 * Reads ad settings from local extras, taken as typed values, and server extras, held as strings,
 * including the Unity Ads game and placement IDs with a composite fallback.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    /**
     * A missing key or a value that is not a Boolean both give null.
     */
    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    fun parseAgeRestrictedUser(): Boolean? = localExtras[AGE_RESTRICTED_USER] as? Boolean

    fun parseUnityAdsIdentifier(): UnityAdsIdentifier {
        var gameId = serverExtras[GAME_ID]
        var placementId = serverExtras[PLACEMENT_ID]

        // Fall back to a "gameId/placementId" composite value
        if (gameId == null || placementId == null) {
            // Both IDs are replaced only when the composite splits into at least two parts:
            // "123/abc" gives game "123" and placement "abc", while "123" leaves the earlier
            // values, possibly null.
            serverExtras[COMPOSITE_ID]?.split(DELIMITER)?.let {
                if (it.size >= 2) {
                    gameId = it[0]
                    placementId = it[1]
                }
            }
        }

        return UnityAdsIdentifier(
            gameId = gameId,
            placementId = placementId
        )
    }

    fun parseLocalAdWidth(): Int? = localExtras[AD_WIDTH] as? Int

    fun parseLocalAdHeight(): Int? = localExtras[AD_HEIGHT] as? Int

    /**
     * A value that toInt cannot parse, such as "abc", is caught and becomes null, and a missing
     * key also gives null.
     */
    fun parseServerAdWidth(): Int? = try {
        serverExtras[AD_WIDTH]?.toInt()
    } catch (e: Exception) {
        null
    }

    fun parseServerAdHeight(): Int? = try {
        serverExtras[AD_HEIGHT]?.toInt()
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val USER_CONSENT = "user_consent"
        private const val AGE_RESTRICTED_USER = "age_restricted_user"
        private const val COMPOSITE_ID = "composite_id"
        private const val GAME_ID = "game_id"
        private const val PLACEMENT_ID = "placement_id"
        private const val DELIMITER = "/"
        private const val AD_WIDTH = "width"
        private const val AD_HEIGHT = "height"
    }
}
