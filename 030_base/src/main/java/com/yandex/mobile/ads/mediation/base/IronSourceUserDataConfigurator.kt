/*
 * Copies privacy settings from the local extras into global IronSource SDK state: consent through
 * setConsent, and age restriction as is_child_directed metadata. A setting that is missing or not
 * a Boolean leaves the SDK state untouched instead of resetting it.
 */
package com.yandex.mobile.ads.mediation.base

import com.ironsource.mediationsdk.IronSource

internal class IronSourceUserDataConfigurator {

    fun configure(dataParser: IronSourceMediationDataParser) {
        configureUserConsent(dataParser)
        configureAgeRestrictedUser(dataParser)
    }

    private fun configureUserConsent(dataParser: IronSourceMediationDataParser) {
        dataParser.parseUserConsent()?.let {
            IronSource.setConsent(it)
        }
    }

    private fun configureAgeRestrictedUser(dataParser: IronSourceMediationDataParser) {
        dataParser.parseAgeRestrictedUser()?.let {
            // The metadata value is sent as the text true or false.
            IronSource.setMetaData(CHILD_DIRECTED_METADATA_KEY, it.toString())
        }
    }

    companion object {

        private const val CHILD_DIRECTED_METADATA_KEY = "is_child_directed"
    }
}
