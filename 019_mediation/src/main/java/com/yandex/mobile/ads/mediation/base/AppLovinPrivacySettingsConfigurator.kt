/*
 * Copies the consent and age-restriction flags from local extras into AppLovin's global privacy
 * settings, consent first. A flag that is absent or not a Boolean is skipped, which leaves
 * AppLovin's current value for it unchanged.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import com.applovin.sdk.AppLovinPrivacySettings

internal class AppLovinPrivacySettingsConfigurator {

    private fun configureUserConsent(context: Context, dataParser: AppLovinMediationDataParser) {
        dataParser.parseUserConsent()?.let { consent ->
            AppLovinPrivacySettings.setHasUserConsent(consent, context)
        }
    }

    private fun configureAgeRestriction(context: Context,  dataParser: AppLovinMediationDataParser) {
        dataParser.parseAgeRestrictedUser()?.let { restricted ->
            AppLovinPrivacySettings.setIsAgeRestrictedUser(restricted, context)
        }
    }

    fun configurePrivacySettings(context: Context,  dataParser: AppLovinMediationDataParser) {
        configureUserConsent(context, dataParser)
        configureAgeRestriction(context, dataParser)
    }
}
