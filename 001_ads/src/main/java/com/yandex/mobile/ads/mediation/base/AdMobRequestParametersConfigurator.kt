package com.yandex.mobile.ads.mediation.base

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

internal class AdMobRequestParametersConfigurator(
    private val mediationDataParser: AdMobMediationDataParser,
) {

    /**
     * The age restriction is an SDK-wide setting, so it is applied before the request is built;
     * without the extra the setting stays as it was.
     */
    fun configureRequestParameters(): AdRequest {
        mediationDataParser.parseAgeRestrictedUser()?.let { ageRestricted ->
            MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForChildDirectedTreatment(
                        if (ageRestricted) RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                        else RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
                    )
                    .build()
            )
        }
        return AdRequest.Builder().apply {
            mediationDataParser.parseContentUrl()?.let { setContentUrl(it) }
            mediationDataParser.parseContextTags()?.forEach { addKeyword(it) }
            // Without the user's consent only non-personalized ads are asked for.
            if (mediationDataParser.parseUserConsent() == false) {
                addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    Bundle().apply { putString(NON_PERSONALIZED_ADS, "1") }
                )
            }
        }.build()
    }

    companion object {
        private const val NON_PERSONALIZED_ADS = "npa"
    }
}
