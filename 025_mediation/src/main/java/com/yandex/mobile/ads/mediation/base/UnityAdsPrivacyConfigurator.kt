/*
 * Writes the publisher's age-restriction and consent flags into Unity Ads metadata, age
 * restriction first and then consent.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.unity3d.ads.metadata.MetaData

class UnityAdsPrivacyConfigurator {

    private fun configureUserConsent(context: Context, dataParser: UnityAdsMediationDataParser) {
        // Nothing is written when the local extra is absent or is not a Boolean.
        val userConsent = dataParser.parseUserConsent() ?: return

        @Suppress("DEPRECATION")
        val gdprMetaData = MetaData(context).apply {
            set("gdpr.consent", userConsent)
            commit()
        }
    }

    private fun configureAgeRestrictedUser(context: Context, dataParser: UnityAdsMediationDataParser) {
        val metaData = MetaData(context)
        val nonBehavioral = dataParser.parseAgeRestrictedUser() ?: return

        @Suppress("DEPRECATION")
        metaData.apply {
            set("user.nonbehavioral", nonBehavioral)
            commit()
        }
    }

    fun configureUserPrivacyPolicy(context: Context, dataParser: UnityAdsMediationDataParser) {
        configureAgeRestrictedUser(context, dataParser)
        configureUserConsent(context, dataParser)
    }
}
