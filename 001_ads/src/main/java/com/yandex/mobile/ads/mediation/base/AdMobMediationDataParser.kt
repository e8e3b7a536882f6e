/*
 * Reads mediation settings from two maps. Server extras hold plain strings looked up by fixed
 * keys: the ad unit id, the AdChoices corner and the media aspect ratio. Local extras hold typed
 * values that are cast, and become null when the type does not match. The corner and ratio names
 * are turned into NativeAdOptions constants or Gravity flags through name tables, with a fixed
 * default when a name is absent or unknown. Every call reads the maps afresh, so the parser keeps
 * no state beyond them.
 */
package com.yandex.mobile.ads.mediation.base

import android.view.Gravity
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>,
) {

    fun parseAdUnitId(): String? = serverExtras[AD_UNIT_ID]

    fun parseContentUrl(): String? = localExtras[CONTENT_URL] as? String

    /**
     * Elements that are not strings are dropped instead of failing, so ["news", 5] yields
     * ["news"]. A value that is not a List yields null.
     */
    fun parseContextTags(): List<String>? = (localExtras[CONTEXT_TAGS] as? List<*>)?.filterIsInstance<String>()

    /**
     * Null covers both a missing key and a value that is not a Boolean, so the string "false"
     * gives null, not false.
     */
    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    fun parseAgeRestrictedUser(): Boolean? = localExtras[AGE_RESTRICTED_USER] as? Boolean

    /**
     * An unknown or missing corner gives the top right one, for both the placement and the gravity.
     */
    fun parseAdChoicesPlacement(): Int =
        AD_CHOICES_PLACEMENTS[serverExtras[AD_CHOICES]] ?: NativeAdOptions.ADCHOICES_TOP_RIGHT

    /**
     * Reads the same ad_choices key as the placement, so both stay on one corner: "bottom_left"
     * gives BOTTOM or LEFT here and ADCHOICES_BOTTOM_LEFT there.
     */
    fun parseAdChoicesGravity(): Int =
        AD_CHOICES_GRAVITIES[serverExtras[AD_CHOICES]] ?: (Gravity.TOP or Gravity.RIGHT)

    /**
     * Names match exactly, so "Portrait" or a missing key both give
     * NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN.
     */
    fun parseMediaAspectRatio(): Int =
        MEDIA_ASPECT_RATIOS[serverExtras[MEDIA_ASPECT_RATIO]]
            ?: NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN

    companion object {
        private const val AD_UNIT_ID = "ad_unit_id"
        private const val AD_CHOICES = "ad_choices"
        private const val MEDIA_ASPECT_RATIO = "media_aspect_ratio"
        private const val CONTENT_URL = "admob_content_url"
        private const val CONTEXT_TAGS = "context_tags"
        private const val USER_CONSENT = "user_consent"
        private const val AGE_RESTRICTED_USER = "age_restricted_user"

        private val AD_CHOICES_PLACEMENTS = mapOf(
            "top_left" to NativeAdOptions.ADCHOICES_TOP_LEFT,
            "top_right" to NativeAdOptions.ADCHOICES_TOP_RIGHT,
            "bottom_left" to NativeAdOptions.ADCHOICES_BOTTOM_LEFT,
            "bottom_right" to NativeAdOptions.ADCHOICES_BOTTOM_RIGHT,
        )
        /**
         * Must keep the same four names as AD_CHOICES_PLACEMENTS, or placement and gravity would
         * disagree for a name found in only one table.
         */
        private val AD_CHOICES_GRAVITIES = mapOf(
            "top_left" to (Gravity.TOP or Gravity.LEFT),
            "top_right" to (Gravity.TOP or Gravity.RIGHT),
            "bottom_left" to (Gravity.BOTTOM or Gravity.LEFT),
            "bottom_right" to (Gravity.BOTTOM or Gravity.RIGHT),
        )
        private val MEDIA_ASPECT_RATIOS = mapOf(
            "any" to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY,
            "landscape" to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE,
            "portrait" to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT,
            "square" to NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE,
        )
    }
}
