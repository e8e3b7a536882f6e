/*
 * Turns nullable consent and age-restricted flags into Unity Ads metadata entries, writing only
 * the flags that are set.
 */
package com.yandex.mobile.ads.mediation.unityads

import android.content.Context
import com.unity3d.ads.metadata.MetaData

/**
 * Writes each privacy flag as its own committed SDK metadata entry.
 */
internal class UnityAdsPrivacySettingsConfigurator : PrivacySettingsConfigurator {

    override fun configure(context: Context, userConsent: Boolean?, isAgeRestrictedUser: Boolean?) {
        // A null flag is skipped and no metadata is written for it.
        if (userConsent != null) {
            MetaData(context).apply { set("gdpr.consent", userConsent); commit() }
        }
        if (isAgeRestrictedUser != null) {
            // The age-restricted flag is stored under the non-behavioral key, so true requests
            // non-behavioral ads.
            MetaData(context).apply { set("user.nonbehavioral", isAgeRestrictedUser); commit() }
        }
    }
}
