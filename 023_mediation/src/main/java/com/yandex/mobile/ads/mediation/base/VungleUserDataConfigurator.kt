package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.Vungle

/**
 * There is a multitude of user data that Yandex Mobile Ads SDK has to pass to third party ad network SDKs.
 * For example, Yandex Mobile Ads SDK has GDPR related settings that it has to pass to third party ad network SDKs.
 * As a mediation developer, you have to pass user data to third party ad network SDKs.
 *
 * This class provides method for data transmission from Yandex Mobile Ads to Vungle SDK.
 */
internal class VungleUserDataConfigurator {

    private fun configureUserConsent(mediationDataParser: VungleMediationDataParser) {
        mediationDataParser.parseUserConsent()?.let {
            Vungle.updateConsentStatus(
                if (it) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT,
                null
            )
        }
    }

    private fun configureAgeRestrictedUser(mediationDataParser: VungleMediationDataParser) {
        mediationDataParser.parseAgeRestrictedUser()?.let {
            Vungle.updateUserCoppaStatus(it)
        }
    }

    /**
     * Consent is sent before the age restriction flag. Each one is skipped on its own when its
     * extra is absent or not a Boolean.
     */
    fun configureUserPrivacyPolicy(mediationDataParser: VungleMediationDataParser) {
        configureUserConsent(mediationDataParser)
        configureAgeRestrictedUser(mediationDataParser)
    }
}
