/*
 * Passes consent and child-directed flags to IronSource; a null flag skips that setting, and the
 * child flag is sent as metadata text "true" or "false".
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import com.ironsource.mediationsdk.IronSource

/**
 * Configures privacy settings for the IronSource SDK.
 */
internal class IronSourcePrivacyConfigurator : PrivacySettingsConfigurator {

    override fun configure(
        context: Context,
        hasConsent: Boolean?,
        isChildDirected: Boolean?
    ) {
        hasConsent?.let(IronSource::setConsent)

        isChildDirected?.let {
            IronSource.setMetaData("is_child_directed", it.toString())
        }
    }
}
