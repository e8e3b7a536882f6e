/*
 * Passes the user's consent choice from the mediation data to the StartApp SDK, stamped with the
 * current time, and sends nothing when no consent value is parsed.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.startapp.sdk.adsbase.StartAppSDK

internal class StartAppSdkConfigurator {

    fun configureUserConsent(context: Context, dataParser: StartAppMediationDataParser) {
        dataParser.parseUserConsent()?.let { hasConsent ->
            StartAppSDK.setUserConsent(
                context,
                CONSENT_TYPE_VALUE,
                System.currentTimeMillis(),
                hasConsent,
            )
        }
    }

    companion object {
        private const val CONSENT_TYPE_VALUE = "pas"
    }
}
