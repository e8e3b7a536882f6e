package com.yandex.mobile.ads.mediation.unityads

import android.content.Context

/**
 * Passes the user's privacy choices to the SDK before it starts; a null flag is left unset.
 */
internal interface PrivacySettingsConfigurator {
    fun configure(context: Context, userConsent: Boolean?, isAgeRestrictedUser: Boolean?)
}
