/*
 * Reads typed StartApp request values from two maps: localExtras holds objects supplied by the
 * app, and serverExtras holds strings. Local values are cast with as?, so a wrong type yields null
 * rather than an exception. Server numbers are parsed from text, and parse failures also become
 * null. Identifiers come from separate keys or, when either is missing, from a slash-separated
 * composite id.
 */
package com.yandex.mobile.ads.mediation.base

import android.location.Location

internal class StartAppMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    fun parseStartAppIdentifier(): StartAppIdentifier {
        var accountId = serverExtras[ACCOUNT_ID]
        var appId = serverExtras[APP_ID]
        var adTag = serverExtras[TAG]

        // The composite id overrides all three values, including a separately given tag. For
        // example, "123/456/banner" gives account 123, app 456 and tag banner; "123/456" gives a
        // null tag; "123" leaves the separate values unchanged.
        if (accountId == null || appId == null) {
            val compositeId = serverExtras[COMPOSITE_ID]
            if (compositeId != null) {
                val parts = compositeId.split(DELIMITER)
                if (parts.size >= 2) {
                    accountId = parts[0]
                    appId = parts[1]
                    adTag = if (parts.size > 2) parts[2] else null
                }
            }
        }

        return StartAppIdentifier(accountId, appId, adTag)
    }

    /**
     * The cast succeeds only for a boxed Int, so a Long or String width gives null.
     */
    fun parseLocalAdWidth(): Int? = localExtras[AD_WIDTH] as? Int

    fun parseLocalAdHeight(): Int? = localExtras[AD_HEIGHT] as? Int

    fun parseLocation(): Location? = localExtras[LOCATION] as? Location

    fun parseServerAdWidth(): Int? =
        try {
            // For example, "320" gives 320, while "abc" or an absent key gives null.
            serverExtras[AD_WIDTH]?.toInt()
        } catch (e: Exception) {
            null
        }

    fun parseServerAdHeight(): Int? =
        try {
            serverExtras[AD_HEIGHT]?.toInt()
        } catch (e: Exception) {
            null
        }


    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    fun parseAge(): String? = localExtras[AGE] as? String

    fun parseGender(): String? = localExtras[GENDER] as? String

    /**
     * Because of erasure, the cast checks only that the value is a List; its elements are not
     * verified to be strings.
     */
    fun parseKeywords(): List<String>? = localExtras[CONTEXT_TAGS] as? List<String>

    /**
     * Parses min CPM from server extras.
     */
    fun parseMinCpm(): Double? {
        val minCpmString = serverExtras[MIN_CPM]
        return if (minCpmString != null) {
            try {
                // Text that is not a number, such as "1.5x", gives null.
                minCpmString.toDouble()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Always returns 4, whatever the extras contain.
     */
    fun parsePrimaryImageSize(): Int? = DEFAULT_PRIMARY_IMAGE_SIZE

    /**
     * Only the text "true", in any letter case, gives true; an absent key gives false.
     */
    fun parseVideoAvailable(): Boolean = serverExtras[VIDEO_AVAILABLE].toBoolean()

    companion object {
        private const val ACCOUNT_ID = "account_id"
        private const val APP_ID = "app_id"
        private const val TAG = "tag"
        private const val COMPOSITE_ID = "composite_id"
        private const val DELIMITER = "/"
        private const val AGE = "age"
        private const val AD_WIDTH = "width"
        private const val AD_HEIGHT = "height"
        private const val CONTEXT_TAGS = "context_tags"
        private const val GENDER = "gender"
        private const val LOCATION = "location"
        private const val MIN_CPM = "min_cpm"
        private const val VIDEO_AVAILABLE = "video_available"
        private const val USER_CONSENT = "user_consent"
        private const val DEFAULT_PRIMARY_IMAGE_SIZE = 4
    }

}
