/*
 * Runs as the onSdkLoaded step of a banner load. It applies age and GDPR settings to the InMobi
 * SDK, then hands the request to the adapter's load method.
 */
package com.yandex.mobile.ads.mediation.inmobi

import android.content.Context
import com.inmobi.sdk.InMobiSdk
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import org.json.JSONObject

/**
 * gdprConsent is passed in separately instead of being read from requestParams, and bannerParams
 * carries the ids, size and bid id for the load.
 */
internal class BannerLoadAction(
    val adapter: InMobiBannerAdapterBase,
    val gdprConsent: Boolean?,
    val requestParams: InMobiRequestParams,
    val context: Context,
    val listener: MediatedBannerAdapterListener,
    val bannerParams: BannerRequest,
) : () -> Unit {

    override operator fun invoke() {
        val ageRestrictedUser = requestParams.ageRestrictedUser
        val age = requestParams.age
        // Privacy settings can only be applied once the SDK is up.
        if (InMobiSdk.isSDKInitialized()) {
            if (ageRestrictedUser != null) {
                InMobiSdk.setIsAgeRestricted(ageRestrictedUser)
            }
            if (age != null) {
                InMobiSdk.setAge(age)
            }
            val consent = JSONObject()
            if (gdprConsent != null) {
                try {
                    consent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, gdprConsent)
                } catch (e: Throwable) {
                }
            }
            InMobiSdk.setPartnerGDPRConsent(consent)
        }
        // Runs whether or not the settings were applied, so loading never waits on them.
        adapter.load(context, listener, bannerParams)
    }
}
