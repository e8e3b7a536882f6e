package com.yandex.mobile.ads.mediation.unityads

/**
 * Provides convenience methods for accessing local and server extras.
 */
class UnityAdsExtras(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    /**
     * Get user consent from local extras.
     */
    val userConsent: Boolean?
        get() = localExtras["user_consent"] as? Boolean

    /**
     * Get ageRestrictedUser from local extras.
     */
    val ageRestrictedUser: Boolean?
        get() = localExtras["age_restricted_user"] as? Boolean

    /**
     * Get Unity Ads game id and placement id from server extras.
     */
    val gameAndPlacement: AdConfig
        get() {
            var gameId = serverExtras["game_id"]
            var placementId = serverExtras["placement_id"]
            val compositeId = serverExtras["composite_id"]

            // The composite id is used only when a separate id is missing, and then it replaces
            // both. For example, "123/video" gives game "123" and placement "video", and parts
            // past the second are ignored. With fewer than two parts, both values stay as read and
            // may be null.
            if ((gameId == null || placementId == null) && compositeId != null) {
                val compositeIdParts = compositeId.split("/")
                if (compositeIdParts.size >= 2) {
                    gameId = compositeIdParts[0]
                    placementId = compositeIdParts[1]
                }
            }

            return AdConfig(gameId, placementId)
        }

    /**
     * Get width from local extras.
     */
    val width: Int?
        get() = localExtras["width"] as? Int

    /**
     * Get height from local extras.
     */
    val height: Int?
        get() = localExtras["height"] as? Int

    /**
     * Parse width from server extras.
     */
    val parsedWidth: Int?
        get() = try {
            // A non-numeric or out-of-range value becomes null, the same as a missing key.
            serverExtras["width"]?.toInt()
        } catch (e: Exception) {
            null
        }

    /**
     * Parse height from server extras.
     */
    val parsedHeight: Int?
        get() = try {
            serverExtras["height"]?.toInt()
        } catch (e: Exception) {
            null
        }

    /**
     * Parse isTestMode from server extras.
     */
    val isTestMode: Boolean
        get() = serverExtras["test_mode"]?.toBoolean() ?: false

}
