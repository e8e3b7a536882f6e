/*
 * Copies the local consent and age-restriction flags into Tapjoy's privacy policy; a flag that is
 * absent from the local extras leaves its settings unchanged.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.tapjoy.TJStatus
import com.tapjoy.Tapjoy

/** Hands the user's consent and age restriction to Tapjoy before it connects. */
class TapJoyPrivacyPolicyConfigurator {

    fun configurePrivacyPolicy(context: Context, parser: TapJoyMediationDataParser) {
        val privacyPolicy = Tapjoy.getPrivacyPolicy()
        parser.userConsent?.let {
            // Any given consent, true or false, also marks the user as subject to GDPR.
            privacyPolicy.setSubjectToGDPR(TJStatus.TRUE)
            privacyPolicy.setUserConsent(if (it) TJStatus.TRUE else TJStatus.FALSE)
        }
        parser.ageRestrictedUser?.let {
            privacyPolicy.setBelowConsentAge(if (it) TJStatus.TRUE else TJStatus.FALSE)
            Tapjoy.optOutAdvertisingID(context.applicationContext, it)
        }
    }
}
