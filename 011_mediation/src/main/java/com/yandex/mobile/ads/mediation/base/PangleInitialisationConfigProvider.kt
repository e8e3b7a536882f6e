/*
 * Builds the PAGConfig for SDK initialisation from the app id and optional consent, and tags it
 * with mediation user data.
 */
package com.yandex.mobile.ads.mediation.base

import com.bytedance.sdk.openadsdk.api.init.PAGConfig

internal class PangleInitialisationConfigProvider {

    fun getPangleInitialisationConfig(
        appId: String,
        userConsent: Boolean?,
    ): PAGConfig {
        return PAGConfig.Builder().apply {
            appId(appId)
            setUserData(
                "[{\"name\":\"mediation\",\"value\":\"yandex\"}," + "{\"name\":\"adapter_version\",\"value\":\"5.3.0.4.0\"}]"
            )
            // Consent is set only when it is known: true maps to 1, false maps to 0, and null
            // leaves it unset.
            userConsent?.let {
                setGDPRConsent(if (it) 1 else 0)
            }
        }.build()
    }
}
