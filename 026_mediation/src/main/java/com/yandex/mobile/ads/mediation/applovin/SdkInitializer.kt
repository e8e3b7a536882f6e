/*
 * Passes a non-null consent flag to AppLovin privacy settings; a null flag makes no call.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings

internal class SdkInitializer {

    fun initialize(context: Context, hasUserConsent: Boolean?) {
        hasUserConsent?.let {
            AppLovinPrivacySettings.setHasUserConsent(it, context)
        }
    }

}
