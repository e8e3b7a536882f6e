package com.yandex.mobile.ads.mediation.chartboost

/** Typesafe wrapper for Chartboost SDK settings and parameters. */
internal class ChartboostParams(
    @JvmField val settings: Map<String, Any?>,
    @JvmField val parameters: Map<String, String?>
) {

    /**
     * Retrieves a pair of app ID and app signature and an optional location.
     * Falls back to composite_id in the form <app_id>/<app_signature>{/<location>}
     * when app_id or app_signature is missing or blank.
     *
     * @return null if no app ID or app signature is available.
     */
    fun getIdentifiers(): ChartboostIdentifiers? {
        var appId: String? = parameters["app_id"] as String?
        var appSignature: String? = parameters["app_signature"] as String?
        var location: String? = parameters["location"] as String?

        val compositeId: String? = parameters["composite_id"] as String?

        if ((appId.isNullOrBlank() || appSignature.isNullOrBlank()) && compositeId != null) {
            val splitParams = compositeId.split("/")

            // With fewer than two segments the direct values stay. Blank segments become null, so
            // "a//x" has no signature and the method returns null.
            if (splitParams.size >= 2) {
                appId = splitParams[0].takeIf(String::isNotBlank)
                appSignature = splitParams[1].takeIf(String::isNotBlank)
            }
            // A third segment replaces any direct location, and a blank one clears it. Later
            // segments are ignored.
            if (splitParams.size >= 3) {
                location = splitParams[2].takeIf(String::isNotBlank)
            }
        }
        // Without composite_id, blank but non-null direct values still pass.
        return if (appId != null && appSignature != null) {
            ChartboostIdentifiers(appId, appSignature, location)
        } else {
            null
        }
    }

    fun isAgeRestrictedUser(): Boolean? = settings["age_restricted_user"] as? Boolean

    fun getSdkVersion(): String? = settings["sdk_version"] as? String

    fun getUserConsent(): Boolean? = settings["user_consent"] as? Boolean
}
