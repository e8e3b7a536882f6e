/*
 * Configures with a context and two nullable Boolean privacy flags, user consent and age
 * restriction, either of which may be null.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context

interface PrivacySettingsConfigurator {
    fun configure(
        context: Context,
        consent: Boolean?,
        isAgeRestrictedUser: Boolean?,
    )
}
