/*
 * Obtains an AppLovin SDK instance for an optional SDK key and prepares it for mediated use. A
 * null or empty key selects the getInstance overload that takes no key.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

internal class AppLovinSdkProvider {

    fun getAppLovinSdk(context: Context, sdkKey: String?): AppLovinSdk {
        val sdkSettings = AppLovinSdkSettings(context)

        val sdk = if (sdkKey.isNullOrEmpty()) {
            AppLovinSdk.getInstance(sdkSettings, context)
        } else {
            AppLovinSdk.getInstance(sdkKey, sdkSettings, context)
        }

        // Runs on every call, so repeated requests repeat initialization and reapply the version
        // and provider settings.
        with(sdk) {
            initializeSdk()
            setPluginVersion("11.10.1.1")
            setMediationProvider(MEDIATION_PROVIDER_YANDEX)
        }

        return sdk
    }

    companion object {

        private const val MEDIATION_PROVIDER_YANDEX = "yandex"
    }
}
