/*
 * Turns parsed mediation data into StartApp preference objects for three kinds of request:
 * SDK-wide preferences, general ad preferences and native ad preferences. Each public builder
 * calls the parser again and reads values fresh. The private configure helpers each read one
 * parsed value and write it into the object passed in, skipping it when it is absent so the SDK
 * default stays. Native preferences go through every helper, while general ad preferences set age,
 * gender and min CPM directly and use only the keyword and location helpers.
 */
package com.yandex.mobile.ads.mediation.base

import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.SDKAdPreferences
import com.startapp.sdk.adsbase.model.AdPreferences

internal class StartAppRequestParametersConfigurator(
    private val mediationDataParser: StartAppMediationDataParser,
) {

    /**
     * Only these exact lowercase strings match, so a value such as "Male" or any other text looks
     * up to null and no gender is applied.
     */
    private val genderAdPreferences: Map<String, SDKAdPreferences.Gender> =
        mapOf(
            "male" to SDKAdPreferences.Gender.MALE,
            "female" to SDKAdPreferences.Gender.FEMALE,
        )

    private fun configureAge(nativeAdPreferences: NativeAdPreferences) {
        mediationDataParser.parseAge().let { age ->
            if (!age.isNullOrEmpty()) {
                nativeAdPreferences.age = age
            }
        }
    }

    private fun configureGender(nativeAdPreferences: NativeAdPreferences) {
        // An unmatched gender string gives null here, and setGender is then never called.
        genderAdPreferences[mediationDataParser.parseGender()]?.let {
            nativeAdPreferences.setGender(it)
        }
    }

    private fun configureMinCpm(nativeAdPreferences: NativeAdPreferences) {
        mediationDataParser.parseMinCpm()?.let { minCpm ->
            nativeAdPreferences.minCpm = minCpm
        }
    }

    private fun configureLocation(nativeAdPreferences: AdPreferences) {
        mediationDataParser.parseLocation()?.let { location ->
            nativeAdPreferences.latitude = location.latitude
            nativeAdPreferences.longitude = location.longitude
        }
    }

    private fun configureAdType(nativeAdPreferences: AdPreferences) {
        // Video stays allowed by default, and only a parsed false narrows the request to non-video
        // ads.
        if (!mediationDataParser.parseVideoAvailable()) {
            nativeAdPreferences.type = Ad.AdType.NON_VIDEO
        }
    }

    private fun configurePrimaryImageSize(nativeAdPreferences: NativeAdPreferences) {
        mediationDataParser.parsePrimaryImageSize()?.let { primaryImageSize ->
            nativeAdPreferences.primaryImageSize = primaryImageSize
        }
    }

    private fun configureKeywords(adPreferences: AdPreferences) {
        mediationDataParser.parseKeywords()?.let { keywordsData ->
            val keywordsBuilder = StringBuilder()
            // The separator starts empty so no comma leads the string: ["sport", "news"] becomes
            // "sport,news", and an empty list still assigns an empty string.
            var separator = ""
            keywordsData.forEach { keyword ->
                keywordsBuilder
                    .append(separator)
                    .append(keyword)
                separator = KEYWORDS_SEPARATOR
            }
            adPreferences.keywords = keywordsBuilder.toString()
        }
    }

    fun configureSdkAdPreferences(): SDKAdPreferences {
        val age = mediationDataParser.parseAge()
        val gender = mediationDataParser.parseGender()
        return SDKAdPreferences().apply {
            // Unlike configureAge, the age is assigned as parsed, even when null or empty, and an
            // unmatched gender is assigned as null.
            this.age = age
            this.gender = genderAdPreferences[gender]
        }
    }

    fun configureAdPreferences(): AdPreferences {
        val age = mediationDataParser.parseAge()
        val gender = mediationDataParser.parseGender()
        val minCpm = mediationDataParser.parseMinCpm()
        // Video type and primary image size are not applied to these general preferences, only to
        // native ones.
        return AdPreferences().apply {
            this.age = age
            this.gender = genderAdPreferences[gender]
            this.minCpm = minCpm
            configureKeywords(this)
            configureLocation(this)
        }
    }

    fun configureNativeAdPreferences(): NativeAdPreferences {
        return NativeAdPreferences().apply {
            // Each native request asks for a single ad and lets the SDK download its images.
            adsNumber = ADS_NUMBER
            isAutoBitmapDownload = LOAD_IMAGES_AUTOMATICALLY
            configureAge(this)
            configureAdType(this)
            configureGender(this)
            configureMinCpm(this)
            configureKeywords(this)
            configureLocation(this)
            configurePrimaryImageSize(this)
        }
    }

    companion object {
        private const val LOAD_IMAGES_AUTOMATICALLY = true
        private const val ADS_NUMBER = 1
        private const val KEYWORDS_SEPARATOR = ","
    }
}
