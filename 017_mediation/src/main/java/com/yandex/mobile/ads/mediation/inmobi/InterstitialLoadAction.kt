/*
 * Runs as the onSdkLoaded step of an interstitial load. It pushes the request's age and GDPR
 * settings into the InMobi SDK, then creates an InMobiInterstitial and starts its load.
 */
package com.yandex.mobile.ads.mediation.inmobi

import android.content.Context
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.sdk.InMobiSdk
import org.json.JSONObject

internal class InterstitialLoadAction(
    private val components: AdapterComponents,
    private val requestParams: InMobiRequestParams,
    private val context: Context,
    private val placementId: Long,
    private val bidId: ByteArray?,
    private val listener: InterstitialCallbacks,
) : () -> Unit {

    override operator fun invoke() {
        val gdprConsent = requestParams.userConsent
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
            // The object stays empty when consent is unknown or put throws, and it is sent either
            // way.
            val consent = JSONObject()
            if (gdprConsent != null) {
                try {
                    consent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, gdprConsent)
                } catch (e: Throwable) {
                }
            }
            InMobiSdk.setPartnerGDPRConsent(consent)
        }

        val adOptions = components.loader.lazyValue.value as AdOptions
        val holder = InterstitialHolder(context, adOptions)
        // The holder is stored before the interstitial exists, so showInterstitial and isLoaded
        // see null until it is assigned.
        components.interstitialHolder = holder
        // Events of the new interstitial reach the load listener through this wrapper.
        val eventListener = InterstitialEventListener(listener)
        val interstitial = InMobiInterstitial(context, placementId, eventListener)
        holder.interstitial = interstitial
        // A bid id means a bidding response is loaded instead of a regular request.
        bidId?.let { interstitial.load(it) } ?: interstitial.load()
    }
}
